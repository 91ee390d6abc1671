/*
 * Shows a product panel for one promotion id, as a fragment the activity adds into a container.
 * inflateView finds the views, wires the close and protocol actions, and gets the activity-scoped
 * LiveViewModel. It observes the product, order and order-error data, requests the product and
 * slides the content in. Each product update binds its first item, which rebuilds the detail rows
 * and sets the sign-up button's state and tap action from the order status. A sign-up tap either
 * asks the view model for a new order, whose reply opens its pay URL, or opens the item's existing
 * pay URL.
 */
package com.melsanor.live.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.product.ProductCouponView;
import com.melsanor.live.product.ProductDepositView;
import com.melsanor.live.product.ProductPaymentView;
import com.melsanor.live.product.ProductPriceView;
import com.melsanor.live.product.ProductProvinceView;
import com.melsanor.live.product.ProductSignUpButton;

import java.util.List;
import java.util.Objects;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.appcompat.app.AlertDialog;
import unnamed.CountdownUtils;
import unnamed.DensityUtils;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import androidx.lifecycle.Observer;
import unnamed.RegionAdapter;
import androidx.lifecycle.ViewModelProvider;

public class ProductFragment extends BaseFragment {

    /**
     * Read back from the arguments in onCreate, so it holds a value after the framework recreates
     * the fragment through the no-argument constructor.
     */
    public String promoteId;

    public ImageView imageView;

    public TextView introductionView;

    public LinearLayout scrollContentLayout;

    public View closeButton;

    public View contentView;

    public ProductSignUpButton signUpButton;

    public LiveViewModel viewModel;

    /**
     * Last item passed to bindItem; the click listeners read this field at tap time, so a later
     * bind changes what they act on.
     */
    public ProductResp.Item item;

    /**
     * Set only when bindItem builds a region row; showRegionPicker writes the chosen region name
     * into it.
     */
    public ProductProvinceView provinceView;

    public ProductFragment() {
    }

    /**
     * The id goes in the arguments too, which the fragment manager keeps when it rebuilds the
     * panel.
     */
    public ProductFragment(String promoteId) {
        this.promoteId = promoteId;
        Bundle arguments = new Bundle();
        arguments.putString("promote_id", promoteId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so a fragment
        // built with the no-argument constructor must get a bundle with "promote_id" before it is
        // created.
        promoteId = requireArguments().getString("promote_id");
    }

    public static ProductFragment newInstance(String promoteId) {
        return new ProductFragment(promoteId);
    }

    public static ProductFragment addToActivity(int id, AppCompatActivity activity, String promoteId) {
        Objects.requireNonNull(activity);

        ProductFragment fragment = ProductFragment.newInstance(promoteId);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragment is in container id first; commit only schedules the
        // transaction, so the returned fragment has no views until it runs.
        transaction.replace(id, fragment);
        transaction.commit();

        return fragment;
    }

    public void close() {
        dismiss();
    }

    public final void dismiss() {
        // Returns without doing anything once the fragment is detached and has no activity.
        if (getActivity() != null) {

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            transaction.remove(this);
            transaction.commit();
        }
    }

    public final void bindItem(ProductResp.Item item) {
        if (item != null) {

            this.item = item;

            // Clears the previous rows so a second bind, such as the refresh requested in onStart,
            // rebuilds the list instead of appending to it.
            scrollContentLayout.removeAllViews();

            String mainPicUrl = item.getMainPicUrl();

            if (!TextUtils.isEmpty(mainPicUrl)) {
                Glide.with(getContext())
                     .load(Uri.parse(mainPicUrl))
                     .error(R.drawable.product_default)
                     .into(imageView);
            }

            introductionView.setText(item.getItemName());

            float maxUsableValue = item.getMaxUsableValue();
            float totalDeposit = item.getTotalDeposit();

            ProductPriceView priceView = new ProductPriceView(getContext());

            // The second argument is false only when both coupon and deposit are zero; for example
            // a deposit of 50 with no coupon passes true.
            if (maxUsableValue == 0 && totalDeposit == 0) {
                priceView.updatePriceDisplay(item.getPrice(),false);
            } else {
                priceView.updatePriceDisplay(item.getPrice(),true);
            }

            scrollContentLayout.addView(priceView);

            // 20 dp converted to pixels; this top margin separates the region, deposit and coupon
            // rows.
            final int margin = DensityUtils.dp2px(getContext(), 20);

            final List<ProductResp.Region> regions = item.getRegionList();

            // The region row appears only when hasRegion is 1 and the region list has at least one
            // entry; otherwise no picker can open.
            if (item.getHasRegion() == 1 && regions != null && !regions.isEmpty()) {

                ProductProvinceView provinceView = new ProductProvinceView(getContext());

                provinceView.setProvincesData(item.getProvinceName());

                provinceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this bind's region list, so the picker shows the regions of the
                        // item bound when the row was built.
                        showRegionPicker(regions);
                    }
                });

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = margin;

                scrollContentLayout.addView(provinceView, layoutParams);

                // Kept in the field so the picker's selection listener can update the row's text.
                this.provinceView = provinceView;
            }

            if (totalDeposit != 0) {

                ProductDepositView depositView = new ProductDepositView(getContext());

                depositView.setDepositValue(totalDeposit);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = margin;

                scrollContentLayout.addView(depositView, layoutParams);
            }

            if (maxUsableValue != 0) {

                ProductCouponView couponView = new ProductCouponView(getContext());

                couponView.setCouponValue(maxUsableValue);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = margin;

                scrollContentLayout.addView(couponView, layoutParams);
            }

            // The divider and the actual-payment row appear when either a deposit or a coupon
            // applies; for example coupon 10 and deposit 0 still adds both, showing
            // getRealPayTotal.
            if (maxUsableValue != 0 || totalDeposit != 0) {

                ImageView lineView = new ImageView(getContext());

                lineView.setImageResource(R.drawable.line);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = DensityUtils.dp2px(getContext(),12);

                scrollContentLayout.addView(lineView, layoutParams);

                ProductPaymentView paymentView = new ProductPaymentView(getContext());

                LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                payParams.topMargin = DensityUtils.dp2px(getContext(), 12);

                paymentView.setActualPaymentValue(item.getRealPayTotal());

                scrollContentLayout.addView(paymentView, payParams);
            }

            String orderStatus = item.getOrderStatus();

            // Only the exact strings "PAID" and "UNPAID" are matched; any other status, including
            // null, falls to state 0 with the create-order action.
            if (TextUtils.equals("PAID", orderStatus)) {

                // The PAID branch sets no countdown and no sign-up listener.
                signUpButton.setProductState(2);

            } else if (TextUtils.equals("UNPAID", orderStatus)) {

                signUpButton.setProductState(1);

                signUpButton.setCountDownTime(CountdownUtils.getCountdownTime(getContext()));

                signUpButton.setOnSignUpClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the field rather than the bound parameter, so the tap uses the
                        // most recently bound item.
                        if (ProductFragment.this.item != null) {

                            String payDirectUrl = ProductFragment.this.item.getPayDirectUrl();

                            // An empty or null pay URL shows an error toast instead of starting an
                            // activity.
                            if (!TextUtils.isEmpty(payDirectUrl)) {
                                Intent intent = new Intent();

                                intent.setAction("android.intent.action.VIEW");

                                intent.setData(Uri.parse(payDirectUrl));

                                startActivity(intent);
                            } else {
                                showToast("收银台地址异常");
                            }
                        }
                    }
                });

            } else {

                signUpButton.setProductState(0);

                signUpButton.setCountDownTime(CountdownUtils.getCountdownTime(getContext()));

                signUpButton.setOnSignUpClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ProductFragment.this.item != null) {
                            // The result arrives later through productOrderLiveData, whose
                            // observer opens the returned pay URL.
                            viewModel.createProductOrder(ProductFragment.this.item);
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds a dialog from the bottom-sheet layout listing the regions in a grid; tapping a region
     * writes its name to provinceView and closes the dialog, and the up arrow closes it without a
     * choice.
     */
    public final void showRegionPicker(List<ProductResp.Region> regions) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View content = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_sheet_dialog, null);

        builder.setView(content);

        final AlertDialog dialog = builder.create();

        // The dialog is shown before its window attributes are changed; the window size and
        // position set below take effect afterwards.
        dialog.show();

        RecyclerView regionRecycler = content.findViewById(R.id.province_recycler);

        View arrowUp = content.findViewById(R.id.province_up_arrow);

        arrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RegionAdapter adapter = new RegionAdapter(getContext(), regions);

        adapter.setOnItemSelectedListener(new RegionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ProductResp.Region region) {

                provinceView.setProvincesData(region.getRegionName());

                dialog.dismiss();
            }
        });

        // Nine regions per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 9);

        regionRecycler.setLayoutManager(layoutManager);
        // Each cell gets 6 dp above and below, so neighbouring rows end up 12 dp apart.
        regionRecycler.addItemDecoration(new ProductFragment.ItemSpacingDecoration(DensityUtils.dp2px(getContext(), 6)));
        regionRecycler.setAdapter(adapter);

        //设置AlertDialog宽度铺满并显示在底部
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

        // With BOTTOM gravity this makes the dialog span the screen width at its bottom edge,
        // sized to its content.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        attributes.gravity = Gravity.BOTTOM;

        dialog.getWindow().setAttributes(attributes);

        //设置窗体背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public View inflateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(inflater.getContext().getApplicationContext()).inflate(R.layout.layout_product, container, false);

        //拦截点击，避免穿透到下层
        rootView.findViewById(R.id.product_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        this.contentView = rootView.findViewById(R.id.product_content);
        this.scrollContentLayout = rootView.findViewById(R.id.product_scroll_content);
        this.signUpButton = rootView.findViewById(R.id.product_sign_up);
        this.imageView = rootView.findViewById(R.id.product_image);
        this.introductionView = rootView.findViewById(R.id.product_introduction);
        this.closeButton = rootView.findViewById(R.id.product_close);

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.signUpButton.setOnProtocolClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item != null) {

                    String itemNo = item.getItemNo();

                    long provinceId = item.getProvinceId();

                    ARouter.getInstance()
                           .build("/live/protocol")
                           .withString("product_number", itemNo)
                           .withLong("province_id", provinceId)
                           .navigation();
                }
            }
        });

        // Scoped to the activity, so this fragment shares one LiveViewModel instance with the
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(LiveViewModel.class);

        viewModel.productLiveData.observe(this, new Observer<ProductResp>() {
            @Override
            public void onChanged(ProductResp resp) {

                // Only the first item of the list is shown; a null or empty list leaves the
                // current content as it is.
                List<ProductResp.Item> items = resp.getItemList();

                if (items != null && !items.isEmpty()) {

                    ProductResp.Item item = items.get(0);

                    bindItem(item);
                }
            }
        });

        viewModel.productOrderLiveData.observe(this, new Observer<ProductOrderResp>() {
            @Override
            public void onChanged(ProductOrderResp productOrderResp) {

                // Opens the returned pay URL with a VIEW intent, the same way the UNPAID tap does.
                String url = productOrderResp.getPayDirectUrl();

                Intent intent = new Intent();

                intent.setAction("android.intent.action.VIEW");

                intent.setData(Uri.parse(url));

                startActivity(intent);
            }
        });

        viewModel.productOrderErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);
            }
        });

        // onStart runs after the view is created and requests the product again, so the first
        // display triggers two requests.
        viewModel.getPromoteProduct(promoteId, true);

        // Posted so the animation starts after layout; before layout getWidth would return 0 and
        // the slide would not move.
        rootView.post(new Runnable() {

            @Override
            public void run() {

                if (contentView != null) {
                    final int width = contentView.getWidth();

                    // Moves the content left by its own width over 500 ms; for example, a
                    // 400-pixel-wide panel ends at translationX -400.
                    final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationX", 0, -width);

                    animator.setDuration(500);
                    animator.start();
                }

            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Repeats the request each time the fragment starts, so returning to the screen refreshes
        // the bound item.
        viewModel.getPromoteProduct(promoteId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Adds equal vertical space around each grid cell and leaves the left and right offsets at
     * zero.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
