/*
 * Displays a product sheet. setProduct loads the image and name, then rebuilds a column of rows:
 * price, an optional region picker, deposit, coupon, and a divider with the actual payment. It
 * then sets the sign-up button's state from the order status. The region row opens a bottom dialog
 * with a grid of regions, and picking one updates the row's text. After the view is laid out, it
 * plays a 300ms slide that moves it left by its own width.
 */
package com.melsanor.live.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.product.ProductCouponView;
import com.melsanor.live.product.ProductDepositView;
import com.melsanor.live.product.ProductPaymentView;
import com.melsanor.live.product.ProductPriceView;
import com.melsanor.live.product.ProductProvinceView;
import com.melsanor.live.product.ProductSignUpButton;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.CountdownUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.RegionAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public class ProductSlide extends FrameLayout {
    /**
     * Created on the first play and reused afterwards; its end offset is the width measured at
     * creation.
     */
    public Animator slideAnimator;

    public LinearLayout scrollContent;
    public ImageView productImage;

    /**
     * Set only when setProduct builds a region row; the dialog's selection handler writes to it.
     */
    public ProductProvinceView provinceView;

    public TextView introText;
    public View closeButton;
    public ProductSignUpButton signUpButton;
    public ProductResp.Item product;

    public ProductSlide(Context context) {
        this(context, null);
    }

    public ProductSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_product, this);
        productImage = findViewById(R.id.product_image);
        introText = findViewById(R.id.product_introduction);
        closeButton = findViewById(R.id.product_close);
        scrollContent = findViewById(R.id.product_scroll_content);
        signUpButton = findViewById(R.id.product_sign_up);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                playSlideAnimation();
            }
        };

        // The constructor runs before measuring, so getWidth would return 0 here; posting defers
        // the slide to a later main-thread pass.
        post(runnable);
    }

    /**
     * A null product is ignored and the previous content stays. Clearing scrollContent lets
     * repeated calls rebuild the rows instead of appending to them.
     */
    public void setProduct(ProductResp.Item product) {
        if (product == null) {
            return;
        }

        this.product = product;

        scrollContent.removeAllViews();

        final String imageUrl = product.getMainPicUrl();
        // A null or empty URL leaves the previous image in place.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(Uri.parse(imageUrl))
                    .into(productImage);
        }

        introText.setText(product.getItemName());

        final float maxUsableValue = product.getMaxUsableValue();
        final float totalDeposit = product.getTotalDeposit();

        ProductPriceView productPriceView = new ProductPriceView(getContext());
        // The flag passed to the price row is true whenever there is a deposit or a coupon value.
        // Both values are compared exactly against 0.
        if (maxUsableValue == 0 && totalDeposit == 0) {
            productPriceView.updatePriceDisplay(product.getPrice(), false);
        } else {
            productPriceView.updatePriceDisplay(product.getPrice(), true);
        }

        scrollContent.addView(productPriceView);

        LinearLayout.LayoutParams linePaymentLayoutParams;
        LinearLayout.LayoutParams regionLayoutParams;
        // Rows after the price row are separated by a 20dp top margin.
        final int spacing = DensityUtils.dp2px(getContext(), 20);

        final List<ProductResp.Region> regionList = product.getRegionList();
        // The region row is built only when hasRegion is 1 and the region list is non-empty.
        if (product.getHasRegion() == 1 && regionList != null && !regionList.isEmpty()) {
            // This local shadows the field, and the field is assigned only at the end of this
            // block.
            ProductProvinceView provinceView = new ProductProvinceView(getContext());
            final String provinceName = product.getProvinceName();
            provinceView.setProvincesData(provinceName);

            provinceView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRegionDialog(regionList);
                }
            });

            regionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            regionLayoutParams.topMargin = spacing;
            scrollContent.addView(provinceView, regionLayoutParams);

            this.provinceView = provinceView;
        }

        if (totalDeposit != 0) {
            ProductDepositView depositView = new ProductDepositView(getContext());
            depositView.setDepositValue(totalDeposit);

            regionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            regionLayoutParams.topMargin = spacing;
            scrollContent.addView(depositView, regionLayoutParams);
        }

        if (maxUsableValue != 0) {
            ProductCouponView couponView = new ProductCouponView(getContext());
            couponView.setCouponValue(maxUsableValue);

            regionLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            regionLayoutParams.topMargin = spacing;
            scrollContent.addView(couponView, regionLayoutParams);
        }

        // This uses the same condition as the price flag, so the divider and the actual payment
        // row appear exactly when the price row is given true.
        if (maxUsableValue != 0 || totalDeposit != 0) {
            ImageView lineImage = new ImageView(getContext());
            lineImage.setImageResource(R.drawable.line);
            linePaymentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linePaymentLayoutParams.topMargin = DensityUtils.dp2px(getContext(), 12);
            scrollContent.addView(lineImage, linePaymentLayoutParams);

            ProductPaymentView productPaymentView = new ProductPaymentView(getContext());
            linePaymentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linePaymentLayoutParams.topMargin = DensityUtils.dp2px(getContext(), 12);
            productPaymentView.setActualPaymentValue(product.getRealPayTotal());
            scrollContent.addView(productPaymentView, linePaymentLayoutParams);
        }

        final String orderStatus = product.getOrderStatus();
        // Maps the status to a button state: "PAID" gives 2, "UNPAID" gives 1, and any other
        // value, including null, gives 0.
        if (TextUtils.equals("PAID", orderStatus)) { //已支付
            signUpButton.setProductState(2);
        } else if (TextUtils.equals("UNPAID", orderStatus)) { //待支付
            signUpButton.setProductState(1);

            final String countdownTime = CountdownUtils.getCountdownTime(getContext());
            signUpButton.setCountDownTime(countdownTime);
            final OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so the listener uses whichever product
                    // setProduct stored last.
                    if (ProductSlide.this.product == null) {
                        return;
                    }
                    final String payDirectUrl = ProductSlide.this.product.getPayDirectUrl();
                    // Opens the "/web/web" route and passes the cashier title and the product's
                    // direct-pay URL as string extras.
                    Postcard routeRequest = ARouter.getInstance().build("/web/web");
                    routeRequest.withString("web_title", "收银台");
                    routeRequest.withString("web_url", payDirectUrl);
                    routeRequest.navigation();
                }
            };

            signUpButton.setOnSignUpClickListener(listener);
        } else {
            signUpButton.setProductState(0);
            final String countdownTime = CountdownUtils.getCountdownTime(getContext());
            signUpButton.setCountDownTime(countdownTime);
            final OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            signUpButton.setOnSignUpClickListener(listener);
        }
    }

    /**
     * The dialog view is inflated before show, so its children can be looked up right after. The
     * window attributes are set after show and make the dialog full width, wrapped in height,
     * bottom-aligned and on a transparent background.
     */
    public final void showRegionDialog(final List<ProductResp.Region> regionList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_sheet_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        RecyclerView provinceRecycler = dialogView.findViewById(R.id.province_recycler);
        View upArrow = dialogView.findViewById(R.id.province_up_arrow);
        upArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RegionAdapter adapter = new RegionAdapter(getContext(), regionList);
        adapter.setOnItemSelectedListener(new RegionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ProductResp.Region region) {
                // provinceView is set here, because only the region row's click opens this dialog.
                provinceView.setProvincesData(region.getRegionName());
                dialog.dismiss();
            }
        });

        // The regions are laid out in a grid of 9 columns.
        provinceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 9));
        provinceRecycler.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(getContext(), 6)));
        provinceRecycler.setAdapter(adapter);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void playSlideAnimation() {
        final int width = getWidth();

        if (slideAnimator == null) {
            // The slide runs from 0 to -width and moves the view fully off to the left. Each
            // replay starts again from 0.
            slideAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, -width);
            slideAnimator.setDuration(300);
        }

        slideAnimator.start();
    }

    /**
     * Gives every item the same top and bottom offset, so neighbouring rows are 2 × spacing apart:
     * 6dp gives 12dp, with no side offsets.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = outRect.top = spacing;
        }
    }
}
