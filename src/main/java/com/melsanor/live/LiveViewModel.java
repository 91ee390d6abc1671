/*
 * Drives a live-room promotion screen. It fetches deposit, coupon and product promotions from a
 * remote data source, stores each successful response in a local data source, and publishes
 * results and errors through public LiveData fields that the view observes. Each fetch has two
 * forms: one posts to LiveData and can try the local source first, while the Observable form only
 * caches and is combined by loadPromote, which posts promoteLiveData once the zipped fetches
 * complete. createDepositOrder and the getCoupon/getDeposit/getProduct getters read the cached
 * responses, so they see data only after a fetch has stored it. A response counts as successful
 * only when its code is 1.
 */
package com.melsanor.live;

import android.text.TextUtils;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.base.SingleLiveData;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.repository.PromoteDataSource;
import com.melsanor.live.data.repository.local.PromoteDataSourceLocal;
import com.melsanor.live.data.repository.remote.PromoteDataSourceRemote;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import unnamed.PromoteItem;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.AppLogger;

public class LiveViewModel extends BaseViewModel {


    /**
     * Posted true only from loadPromote's onComplete; no shown path posts false.
     */
    public MutableLiveData<Boolean> promoteLiveData=new MutableLiveData<>();
    /**
     * Holds the entry from getPromoteDeposit, with the caller's amount already copied onto it.
     */
    public MutableLiveData<DepositEntry> depositLiveData=new SingleLiveData<>();
    public MutableLiveData<DepositOrderResp> depositOrderLiveData=new SingleLiveData<>();
    /**
     * Receives only createDepositOrder failures, kept apart from errorLiveData, which the fetch
     * methods use.
     */
    public MutableLiveData<String> depositErrorLiveData=new SingleLiveData<>();
    public MutableLiveData<List<CouponEntry>> couponLiveData=new SingleLiveData<>();
    public MutableLiveData<Boolean> receiveCouponLiveData=new SingleLiveData<>();
    public MutableLiveData<ProductResp> productLiveData=new SingleLiveData<>();
    public MutableLiveData<ProductOrderResp> productOrderLiveData=new SingleLiveData<>();
    public MutableLiveData<String> productOrderErrorLiveData=new SingleLiveData<>();
    /**
     * Shared error channel: fetches post the response message when the code is not 1, or the
     * throwable's message when the stream fails.
     */
    public MutableLiveData<String> errorLiveData=new SingleLiveData<>();


    /**
     * Live room id sent with deposit lookups and coupon claims.
     */
    private String mLiveId;

    private PromoteDataSource mRemoteDataSource;
    /**
     * The local source is written after successful fetches and read by the getters,
     * createDepositOrder and the forceLocal paths.
     */
    private PromoteDataSourceLocal mLocalDataSource;


    public LiveViewModel(String mLiveId){
        this.mLiveId=mLiveId;
        mRemoteDataSource= PromoteDataSourceRemote.create();
        mLocalDataSource=PromoteDataSourceLocal.create();
    }

    /**
     * Builds an order from the given deposit plus the cached product, then posts the response or
     * the error text to the matching LiveData.
     */
    public void createDepositOrder(DepositEntry deposit){

        final DepositOrderReq req=new DepositOrderReq();

        // Item number and province come from the first cached product item; with nothing cached,
        // the request goes out without them.
        BaseResp<ProductResp> baseResp=mLocalDataSource.getProductBaseResp();
        if (baseResp != null) {
            ProductResp product=baseResp.getData();
            if (product != null && product.getItemList() != null && !product.getItemList().isEmpty()) {
                ProductResp.Item item=product.getItemList().get(0);
                if (!TextUtils.isEmpty(item.getItemNo())) {
                    req.setItemNo(item.getItemNo());
                }
                // A province id of 0 is treated as unset and left off the request.
                if(item.getProvinceId()!=0){
                    req.setProvinceId(item.getProvinceId());
                }

            }
        }

        req.setTermType("mobile");
        req.setDepositNo(deposit.getDepositNo());
        // The float is sent as its Java string form, e.g. 99.5f becomes "99.5" and 100f becomes
        // "100.0".
        req.setDepositAmount(String.valueOf(deposit.getAmount()));
        // subscribeOn moves the network call to the io scheduler; the callbacks then use
        // postValue, which is safe from a background thread.
        mRemoteDataSource.createDepositOrder(req).subscribeOn(Schedulers.io()).subscribe(
                new LifecycleObserver<DepositOrderResp>(this) {
                    @Override
                    public void onSuccess(DepositOrderResp depositOrderResp) {
                        super.onSuccess(depositOrderResp);
                        depositOrderLiveData.postValue(depositOrderResp);
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        depositErrorLiveData.postValue(error);
                    }
                });

    }

    public void createProductOrder(ProductResp.Item item){
        // A null item is ignored and no request is sent.
        if (item != null) {
            ProductOrderReq req=new ProductOrderReq();
            req.setItemNo(item.getItemNo());
            req.setItemName(item.getItemName());
            req.setPrice(item.getPrice());
            req.setTermType("mobile");
            mRemoteDataSource.createProductOrder(req).subscribeOn(Schedulers.io()).subscribe(
                    new LifecycleObserver<ProductOrderResp>(this) {
                        @Override
                        public void onSuccess(ProductOrderResp productOrderResp) {
                            super.onSuccess(productOrderResp);
                            productOrderLiveData.postValue(productOrderResp);
                        }

                        @Override
                        public void onError(int code, String error) {
                            super.onError(code, error);
                            productOrderErrorLiveData.postValue(error);
                        }
                    });
        }
    }


    /**
     * Returns the first cached coupon, or null when no coupon response is cached or its list is
     * empty.
     */
    public CouponEntry getCoupon() {
        BaseResp<List<CouponEntry>> baseResp=mLocalDataSource.getCouponsBaseResp();
        if (baseResp != null && baseResp.getData() != null && !baseResp.getData().isEmpty()) {
            return baseResp.getData().get(0);
        }
        return null;
    }

    /**
     * The cached entry carries the amount the caller passed when it was fetched, not a server
     * value.
     */
    public DepositEntry getDeposit() {
        BaseResp<DepositEntry> baseResp=mLocalDataSource.getDepositBaseResp();
        if (baseResp != null) {
            return baseResp.getData();
        }
        return null;
    }

    /**
     * Uses the same first-item rule as createDepositOrder, so both see the same product.
     */
    public ProductResp.Item getProduct() {


        BaseResp<ProductResp> baseResp=mLocalDataSource.getProductBaseResp();
        if (baseResp != null) {
            ProductResp product=baseResp.getData();
            if (product != null && product.getItemList() != null && !product.getItemList().isEmpty()) {
                return product.getItemList().get(0);
            }
        }
        return null;
    }


    public void getPromoteCoupon(long[] couponIds) {
        // Remote only: the cache is written but not read.
        getPromoteCoupon(couponIds, false);
    }


    /**
     * 异步获取优惠券
     * 回调在主线程
     */
    public Observable<BaseResp<List<CouponEntry>>> getPromoteCouponObservable(long[] couponIds) {


        // Caches only code-1 responses that carry data, and posts nothing to LiveData, leaving the
        // value to the subscriber.
        return mRemoteDataSource.getCoupon(couponIds).doOnNext(new Consumer<BaseResp<List<CouponEntry>>>() {
            @Override
            public void accept(BaseResp<List<CouponEntry>> listBaseResp) throws Exception {
                if (listBaseResp != null && listBaseResp.getCode() == 1) {
                    if (listBaseResp.getData() != null) {
                        mLocalDataSource.setCouponsBaseResp(listBaseResp);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    public void getPromoteDeposit(String depositNo, float amount) {

        getPromoteDeposit(depositNo, amount, false);

    }

    /**
     * 异步获取定金
     */
    public Observable<BaseResp<DepositEntry>> getPromoteDepositObservable(String depositNo, final float amount) {


        // The session user id goes through Long.parseLong when this method runs, so a non-numeric
        // id throws here rather than inside the stream.
        return mRemoteDataSource.getDeposit(Long.parseLong(UserSession.get().getUserId()), depositNo, mLiveId).doOnNext(new Consumer<BaseResp<DepositEntry>>() {
            @Override
            public void accept(BaseResp<DepositEntry> depositBaseResp) throws Exception {
                if (depositBaseResp != null && depositBaseResp.getCode() == 1) {
                    if (depositBaseResp.getData() != null) {
                        DepositEntry deposit=depositBaseResp.getData();
                        // The caller's amount overwrites the entry's amount before caching, which
                        // is how getDeposit later returns it.
                        deposit.setAmount(amount);
                        mLocalDataSource.setDepositBaseResp(depositBaseResp);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());


    }

    public void getPromoteProduct(String itemNo) {
        getPromoteProduct(itemNo, false);
    }

    /**
     * 异步获取指定商品
     */
    public Observable<BaseResp<ProductResp>> getPromoteProductObservable(String itemNo) {
        // The data source takes a list, so the single item number is wrapped; the second argument
        // is always an empty string here.
        List<String> itemNoList=new ArrayList<>();
        itemNoList.add(itemNo);

        return mRemoteDataSource.getProduct(itemNoList, "").doOnNext(new Consumer<BaseResp<ProductResp>>() {
            @Override
            public void accept(BaseResp<ProductResp> productRespBaseResp) throws Exception {
                if (productRespBaseResp != null) {
                    if (productRespBaseResp.getCode() == 1) {
                        if (productRespBaseResp.getData() != null) {
                            mLocalDataSource.setProductBaseResp(productRespBaseResp);
                        }
                    } else {
                        // The only Observable variant that reports a non-1 code itself, even when
                        // called from loadPromote.
                        errorLiveData.postValue(productRespBaseResp.getMessage());
                    }
                }
            }
        });


    }

    /**
     * Builds one fetch per recognised promotion item and zips them so promoteLiveData is posted
     * once, after the zipped fetches complete.
     */
    public void loadPromote(List<PromoteItem> promoteItemList) {

        if (promoteItemList != null && !promoteItemList.isEmpty()) {

            List<Observable<BaseResp<?>>> results=new ArrayList(promoteItemList.size());

            for (int i=0; i < promoteItemList.size(); i++) {
                PromoteItem promoteItem=promoteItemList.get(i);


                // Type 1 is a deposit (string amount in value, number as deposit number), type 2 a
                // coupon (value is a numeric string id), type 3 a product (value is a String
                // array); any other type is skipped.
                if (promoteItem.getType() == 1) {

                    // An amount that fails to parse is printed and the item dropped, so the zip
                    // goes on without it.
                    try {
                        float promoteAmount=Float.parseFloat((String) promoteItem.getValue());
                        Observable<BaseResp<DepositEntry>> deposit=getPromoteDepositObservable(promoteItem.getNumber(), promoteAmount);
                        results.add((Observable) deposit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (promoteItem.getType() == 2) {
                    // Not wrapped like the deposit case: a non-numeric coupon id throws out of
                    // loadPromote before anything is subscribed.
                    long promoteCoupon=Long.parseLong((String) promoteItem.getValue());
                    Observable<BaseResp<List<CouponEntry>>> coupon=getPromoteCouponObservable(new long[]{promoteCoupon});

                    results.add((Observable) coupon);

                } else if (promoteItem.getType() == 3) {
                    String[] products=(String[]) promoteItem.getValue();
                    // Requires at least two entries but requests only the first, e.g. {"A1","A2"}
                    // fetches A1 while {"A1"} adds nothing.
                    if (products != null && products.length > 1) {
                        Observable<BaseResp<ProductResp>> product=getPromoteProductObservable(products[0]);
                        results.add((Observable) product);
                    }
                }
            }

            // zip subscribes to every fetch and pairs their emissions by index; the combiner
            // returns just the source count, which is logged. With an empty list, zip completes at
            // once and promoteLiveData is still posted.
            Observable.zip(results, new Function<Object[], Object>() {
                @Override
                public Object apply(Object[] objects) throws Exception {
                    AppLogger.d("live_test", "zip() ,objects size=" + objects.length);
                    return objects.length;
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable s) {
                    AppLogger.d("live_test", "onSubscribe() ");
                }

                @Override
                public void onNext(Object o) {
                    AppLogger.d("live_test", "onNext() " + o);
                }

                @Override
                public void onError(Throwable t) {
                    // An error from any fetch ends the zip here with only a log line, so
                    // promoteLiveData is not posted.
                    AppLogger.e("live_test", "onError() ");
                }

                @Override
                public void onComplete() {
                    AppLogger.d("live_test", "onComplete() ");
                    // Signals the view that the promotion fetches have finished; the data itself
                    // is read back through the cache getters.
                    promoteLiveData.postValue(true);
                }
            });


        }
    }

    /**
     * Claims a coupon for this live room; only a code-1 response posts true, and any other outcome
     * posts nothing from here.
     */
    public void receiveCoupon(long couponId) {
        mRemoteDataSource.receiveCoupon(couponId, mLiveId).subscribeOn(Schedulers.io()).subscribe(new LifecycleObserver<BaseResp>(this) {

            @Override
            public void onNext(BaseResp baseResp) {
                super.onNext(baseResp);

                if (baseResp != null) {
                    if (baseResp.getCode() == 1) {
                        receiveCouponLiveData.postValue(true);
                    }
                }
            }
        });
    }

    /**
     * 获取优惠信息
     */
    public void getPromoteCoupon(long[] couponIds, boolean forceLocal) {

        // Remote is the default; forceLocal puts the local source in front of it.
        Observable<BaseResp<List<CouponEntry>>> dataCombiner=mRemoteDataSource.getCoupon(couponIds);
        if (forceLocal) {
            // concatWith subscribes to the remote only after the local source completes, so with
            // firstElement a local hit avoids the network call, while a local source that
            // completes empty falls through to the remote.
            dataCombiner=mLocalDataSource.getCoupon(couponIds).concatWith(dataCombiner);
        }
        // firstElement keeps only the first response; if the stream ends with none, onComplete
        // runs and nothing is posted.
        dataCombiner.firstElement().subscribeOn(Schedulers.io()).subscribe(new MaybeObserver<BaseResp<List<CouponEntry>>>() {
            @Override
            public void onSuccess(BaseResp<List<CouponEntry>> listBaseResp) {
                if (listBaseResp != null) {
                    if (listBaseResp.getCode() == 1) {
                        if (listBaseResp.getData() != null) {
                            couponLiveData.postValue(listBaseResp.getData());
                            // Posting comes before caching, and a local hit is written back to the
                            // cache as is.
                            mLocalDataSource.setCouponsBaseResp(listBaseResp);
                        }
                    } else {
                        errorLiveData.postValue(listBaseResp.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // getMessage can return null, in which case null is posted.
                errorLiveData.postValue(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable s) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same cache-first pattern as the coupon fetch, with the caller's amount applied whether the
     * entry came from the local or the remote source.
     */
    public void getPromoteDeposit(String depositNo, final float amount, boolean forceLocal) {
        Observable<BaseResp<DepositEntry>> dataCombiner=mRemoteDataSource.getDeposit(Long.parseLong(UserSession.get().getUserId()), depositNo, mLiveId);
        if (forceLocal) {
            // The user id is parsed a second time here for the local lookup, with the same
            // number-format rule as the remote call.
            dataCombiner=mLocalDataSource.getDeposit(Long.parseLong(UserSession.get().getUserId()), depositNo, mLiveId).concatWith(dataCombiner);
        }

        dataCombiner.firstElement().subscribeOn(Schedulers.io()).subscribe(new MaybeObserver<BaseResp<DepositEntry>>() {
            @Override
            public void onSuccess(BaseResp<DepositEntry> depositBaseResp) {
                if (depositBaseResp != null) {
                    if (depositBaseResp.getCode() == 1) {
                        if (depositBaseResp.getData() != null) {
                            DepositEntry deposit=depositBaseResp.getData();
                            // Setting the amount before both the post and the cache write keeps
                            // the LiveData value and getDeposit in agreement.
                            deposit.setAmount(amount);
                            depositLiveData.postValue(deposit);
                            mLocalDataSource.setDepositBaseResp(depositBaseResp);
                        }
                    } else {
                        errorLiveData.postValue(depositBaseResp.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                errorLiveData.postValue(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable s) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * itemId is used as an item number, the same key getPromoteProductObservable sends.
     */
    public void getPromoteProduct(String itemId, boolean forceLocal) {
        List<String> itemNoList=new ArrayList<>();
        itemNoList.add(itemId);
        Observable<BaseResp<ProductResp>> dataCombiner=mRemoteDataSource.getProduct(itemNoList, "");
        if (forceLocal) {
            // A local hit answers without a network call, as in the coupon and deposit variants.
            dataCombiner=mLocalDataSource.getProduct(itemNoList, "").concatWith(dataCombiner);
        }

        dataCombiner.firstElement().subscribeOn(Schedulers.io()).subscribe(new MaybeObserver<BaseResp<ProductResp>>() {
            @Override
            public void onSuccess(BaseResp<ProductResp> productRespBaseResp) {
                if (productRespBaseResp != null) {
                    if (productRespBaseResp.getCode() == 1) {
                        if (productRespBaseResp.getData() != null) {
                            // Posts the whole product response, while getProduct and
                            // createDepositOrder use only its first item.
                            productLiveData.postValue(productRespBaseResp.getData());
                            mLocalDataSource.setProductBaseResp(productRespBaseResp);
                        }
                    } else {
                        errorLiveData.postValue(productRespBaseResp.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Stream failures go to the shared errorLiveData, not to
                // productOrderErrorLiveData.
                errorLiveData.postValue(t.getMessage());
            }

            @Override
            public void onSubscribe(Disposable s) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
