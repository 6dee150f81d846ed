/*
 * Lets a user buy a goods item through one of three payment paths and, for the HMS IAP path,
 * verifies and consumes purchases. onCreate wires the click handlers, observers and the IapClient,
 * chooses which payment options are visible, and starts a goods-list request. showGoodsInfo stores
 * the chosen goods id as the pay button's tag, which onClick later reads to create an order. HMS
 * purchase results arrive through onActivityResult. Both that path and queryOwnedPurchases hand
 * each purchased item to checkPayResult, which sends it to the server and consumes it only after
 * the server answers with code 0.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiCheckPayResultReqBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

import org.json.JSONException;

import unnamed.AccountChangeObserver;
import unnamed.AccountViewModel;
import unnamed.ApiCall;
import unnamed.ApiHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.AppConfig;
import unnamed.Callback;
import unnamed.CancelClickListener;
import unnamed.ConfigSubscriber;
import unnamed.ConsumeFailureListener;
import unnamed.ConsumeSuccessListener;
import unnamed.CreateOrderMapper;
import unnamed.EnvReadyFailureListener;
import unnamed.EnvReadySuccessListener;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.OrderErrorHandler;
import unnamed.ParseOrderMapper;
import unnamed.PayCallSubscriber;
import unnamed.PayResultObserver;
import unnamed.PayStateObserver;
import unnamed.PayViewModel;
import unnamed.Response;
import unnamed.SchedulerHolder;
import unnamed.SettingsLauncher;
import com.huawei.hmf.tasks.Task;
import unnamed.VendorUtils;
import unnamed.VipCodeConfirmListener;

public class PurchaseActivity extends BaseAppActivity<ActivityPurchaseBinding> implements View.OnClickListener {
    /**
     * Its resultLiveData is observed in onCreate, and the goods-list response is delivered to it
     * through ConfigSubscriber.
     */
    public final PayViewModel payViewModel = new PayViewModel();
    public AccountViewModel viewModel;
    public static final int placeholderCode = 0;
    /**
     * Assigned in onCreate, and every HMS call here goes through it (environment check, result
     * parsing, consume, owned-purchase query), so none of them may run before onCreate.
     */
    public IapClient iapClient;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("" + requestCode);
        switch (requestCode){
            // HMS sign-in result
            case 6100:
                // A null intent shows no toast; otherwise parsed code 0 selects the success string
                // and any other code the failure string.
                if(data != null){
                    ToastUtils.show(getString(IapClientHelper.parseRespCodeFromIntent(data) == 0 ? R.string.huawei_login_ok: R.string.huawei_login_fail), 0);
                }
                break;
            // HMS purchase result
            case 6101:
                if(data == null) {
                    break;
                }
                // The parsed info carries the return code and, on success, the raw purchase JSON
                // and its signature, which are forwarded unchanged to the server.
                PurchaseResultInfo purchaseResultInfo = iapClient.parsePurchaseResultInfoFromIntent(data);
                Logger.info("purchaseResultInfo return code：" + purchaseResultInfo.getReturnCode() + "");
                switch (purchaseResultInfo.getReturnCode()) {
                    case 0:
                        ToastUtils.show(R.string.pay_success);
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                        try {
                            // Parsing the raw JSON can throw JSONException, which is caught below
                            // and shown as a toast; a non-zero purchase state is skipped without
                            // any message.
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            // Only purchased orders are sent for server-side verification.
                            if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                                String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                // The JSON and signature are what the server checks; the token is
                                // kept only to consume the purchase once the server accepts it.
                                checkPayResult(inAppPurchaseData, inAppDataSignature, purchaseToken);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(String.format(Locale.getDefault(), getString(R.string.huawei_owned_purchase_fail_format), e.getMessage()), 0);
                        }
                        break;
                    case 60000:
                        // User cancelled the payment.
                        ToastUtils.show(R.string.pay_cancel);
                        break;
                    case -1:
                    case 1:
                    case 60051:
                        // Query the owned purchases to find out the order state.
                        ToastUtils.show(R.string.start_huawei_owned_purchase);
                        queryOwnedPurchases();
                        break;
                    default:
                        // Other error codes
                        ToastUtils.show(String.format(Locale.getDefault(), getString(R.string.unknown_pay_result_fail_format), purchaseResultInfo.getReturnCode()), 0);
                        break;
                }
            
                break;
            default:
                break;
        }
        
    }
    
    @Override
    public void onClick(final View v) {
        if (v == binding.backImg) {
            // finishAndRemoveTask closes the activity and also removes its task from the recent
            // tasks list.
            finishAndRemoveTask();
        } else if (v == binding.vipCodeTv) {
            CommAlertDialog confirmDialog = new CommAlertDialog(this);
            confirmDialog.dialog.setCanceledOnTouchOutside(true);
            confirmDialog.setTitle2(R.string.input_vip_code);
            confirmDialog.setInputVisible(true);
            confirmDialog.setFirstButtonText(R.string.cancel);
            confirmDialog.setFirstButtonListener(CancelClickListener.INSTANCE);
            confirmDialog.setSecondButtonText(R.string.activate);
            confirmDialog.setSecondButtonListener(new VipCodeConfirmListener(this, confirmDialog));
            confirmDialog.dialog.show();
        } else if (v == binding.readVipFeatDocTv) {
            SettingsLauncher.openUrl(this, "https://support.example/products/vip-features");
        } else if (v == binding.aliPayTv) {
            // The text labels only move the radio-group selection; the payment itself starts from
            // payLayout.
            binding.payMethodRg.check(R.id.ali_btn);
        } else if (v == binding.wxPayTv) {
            binding.payMethodRg.check(R.id.wx_btn);
        } else if (v == binding.huaweiPayLayout) {
            binding.payMethodRg.check(R.id.huawei_btn);
        } else if (v == binding.payLayout) {
            if(BaseApp.instance.hasConfig()){
                // The checked radio button chooses the payment path; if none of the three ids is
                // checked, nothing happens.
                int checkedId = binding.payMethodRg.getCheckedRadioButtonId();
                if (checkedId == R.id.ali_btn) {
                    // The goods id comes from the tag set in showGoodsInfo, so the tag must
                    // already be set when this runs.
                    String goodsId = binding.payLayout.getTag().toString();
                    final LoadingDialog loadingDialog = new LoadingDialog(this);
                    loadingDialog.dialog.show();
                    // The order request runs on the computation scheduler, and observeOn moves the
                    // result back to the main thread so the observer holding the loading dialog
                    // runs there.
                    ApiHolder.api.createAlipayOrder(goodsId)
                            .subscribeOn(SchedulerHolder.computationScheduler)
                            .map(new ParseOrderMapper(this))
                            .map(new OrderErrorHandler(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PayResultObserver(this, loadingDialog));
                } else if (checkedId == R.id.wx_btn) {
                    String goodsId = binding.payLayout.getTag().toString();
                    final LoadingDialog loadingDialog = new LoadingDialog(this);
                    loadingDialog.dialog.show();
                    // Same shape as the ali path, but with a single CreateOrderMapper step and a
                    // PayCallSubscriber.
                    ApiHolder.api.createWxPayOrder(goodsId)
                            .subscribeOn(SchedulerHolder.computationScheduler)
                            .map(new CreateOrderMapper(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PayCallSubscriber(this, loadingDialog));
                } else if (checkedId == R.id.huawei_btn) {
                    String goodsId = binding.payLayout.getTag().toString();
                    // No loading dialog here; the flow continues in EnvReadySuccessListener with
                    // the goods id, and EnvReadyFailureListener handles the failure case.
                    iapClient.isEnvReady()
                            .addOnSuccessListener(new EnvReadySuccessListener(this, goodsId))
                            .addOnFailureListener(new EnvReadyFailureListener(this));
                }
            }else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (v == binding.profileLayout) {
            // Only a tap without config has an effect: it opens LoginActivity.
            if(!BaseApp.instance.hasConfig()){
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }
    
    /**
     * Shows a loading dialog, posts the purchase JSON and signature to the server, and dismisses
     * the dialog in both callbacks. Only a successful response whose body code is 0 triggers
     * consumeOwnedPurchase with the given token. Called once per purchased item, so a query
     * returning three purchased items opens three dialogs and sends three requests.
     */
    public final void checkPayResult(String inAppPurchaseData, String inAppSignature, final String purchaseToken) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.dialog.show();
        HuaweiCheckPayResultReqBody body = new HuaweiCheckPayResultReqBody();
        body.setInAppPurchaseData(inAppPurchaseData);
        body.setInAppSignature(inAppSignature);
        ApiHolder.api.checkHuaweiPayResult(body).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(ApiCall<BaseResp> call, Response<BaseResp> response) {
                loadingDialog.dialog.dismiss();
                BaseResp body = null;
                if(response.isSuccessful() && response.body != null){
                    body = response.body;
                    if(body.getCode() == 0){
                        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
                        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
                        // Consuming only after server verification means an unverified purchase is
                        // not consumed and can show up again in a later queryOwnedPurchases call.
                        Task<ConsumeOwnedPurchaseResult> task = iapClient.consumeOwnedPurchase(consumeOwnedPurchaseReq);
                        task.addOnSuccessListener(new ConsumeSuccessListener(PurchaseActivity.this, purchaseToken));
                        task.addOnFailureListener(new ConsumeFailureListener(PurchaseActivity.this));
                    }
                    // Shown for any body code, including non-zero ones, so the server's message
                    // reaches the user either way.
                    ToastUtils.show(body.getMsg(), 0);
                }else {
                    // An unsuccessful response or an empty body shows response.message()
                    // instead.
                    ToastUtils.show(response.message(), 0);
                }
            }
            
            @Override
            public void onFailure(ApiCall<BaseResp> call, Throwable t) {
                loadingDialog.dialog.dismiss();
                // A failed call dismisses the dialog first, then shows the throwable's message.
                ToastUtils.show(t.getMessage(), 0);
            }
        });
    }
    
    /**
     * Asks HMS IAP for owned purchases and sends each entry whose purchase state is 0 through
     * checkPayResult. It runs from onCreate on Huawei devices and after the grouped unclear return
     * codes in onActivityResult. Failures are only logged, with no toast.
     */
    public final void queryOwnedPurchases() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = iapClient.obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                OwnedPurchasesResult ownedPurchasesResult = (OwnedPurchasesResult) result;
                if (ownedPurchasesResult != null && ownedPurchasesResult.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < ownedPurchasesResult.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = ownedPurchasesResult.getInAppPurchaseDataList().get(i);
                        // Signatures are read by the same index i, so entry i of the signature
                        // list must belong to entry i of the data list and be at least as long.
                        String inAppSignature = ownedPurchasesResult.getInAppSignature().get(i);
                        try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                                checkPayResult(inAppPurchaseData, inAppSignature, inAppPurchaseDataBean.getPurchaseToken());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(String.format(Locale.getDefault(), getString(R.string.huawei_owned_purchase_fail_format), e.getMessage()), 0);
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An IapApiException adds its HMS status code and status to the log line; any
                // other exception logs only its message.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Logger.error("\u83b7\u53d6\u7528\u6237\u5df2\u8d2d\u534e\u4e3a\u652f\u4ed8\u8ba2\u5355\u5931\u8d25:"
                            + apiException.getStatusCode() + " - " + apiException.getStatus());
                } else {
                    Logger.error("\u83b7\u53d6\u7528\u6237\u5df2\u8d2d\u534e\u4e3a\u652f\u4ed8\u8ba2\u5355\u5931\u8d25:"
                            + e.getMessage());
                }
            }
        });
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the AccountViewModel.
        viewModel = getSharedViewModel(AccountViewModel.class);
        // Both observers are bound to this activity's lifecycle, so they only get updates while it
        // is active.
        viewModel.accountHolder.observe(this, new AccountChangeObserver(this));
        payViewModel.resultLiveData.observe(this, new PayStateObserver(this));
        iapClient = Iap.getIapClient(this);
        ApiHolder.api.getGoodsList().enqueue(new ConfigSubscriber(payViewModel));
        binding.profileLayout.setOnClickListener(this);
        binding.backImg.setOnClickListener(this);
        binding.vipCodeTv.setOnClickListener(this);
        binding.readVipFeatDocTv.setOnClickListener(this);
        binding.aliPayTv.setOnClickListener(this);
        binding.wxPayTv.setOnClickListener(this);
        binding.huaweiPayLayout.setOnClickListener(this);
        binding.payLayout.setOnClickListener(this);
        binding.vipCodeTv.setOnClickListener(this);
    
        // The HMS option replaces the other two only on a Huawei device with hwPayShow enabled.
        // Each branch checks one visible radio button, so a pay tap always finds a selection.
        if(VendorUtils.isHuawei() && AppConfig.getDynamicConfig().hwPayShow){
            binding.aliPayTv.setVisibility(View.GONE);
            binding.wxPayTv.setVisibility(View.GONE);
            binding.aliBtn.setVisibility(View.GONE);
            binding.wxBtn.setVisibility(View.GONE);
            binding.huaweiPayLayout.setVisibility(View.VISIBLE);
            binding.huaweiBtn.setVisibility(View.VISIBLE);
            binding.huaweiBtn.setChecked(true);
        }else {
            binding.aliPayTv.setVisibility(View.VISIBLE);
            binding.wxPayTv.setVisibility(View.VISIBLE);
            binding.aliBtn.setVisibility(View.VISIBLE);
            binding.wxBtn.setVisibility(View.VISIBLE);
            binding.huaweiPayLayout.setVisibility(View.GONE);
            binding.huaweiBtn.setVisibility(View.GONE);
            binding.aliBtn.setChecked(true);
        }
    
        // Runs on any Huawei device even when the HMS option is hidden, so purchased items left
        // unconsumed still get verified.
        if(VendorUtils.isHuawei()){
            queryOwnedPurchases();
        }
    }

    /**
     * Fills in the goods name, price and original price through format strings, strikes through
     * the original price, and stores id as the payLayout tag for onClick. For example, id "12"
     * here makes a later pay tap order goods id "12".
     */
    public final void showGoodsInfo(String productName, double amount, double originAmount, String id){
        binding.curGoodsInfoTv.setText(String.format(Locale.getDefault(), getString(R.string.cur_goods_name_format), productName, amount));
        binding.curGoodsOriginPriceTv.setText(String.format(Locale.getDefault(), getString(R.string.cur_goods_origin_price_format), originAmount));
        binding.curGoodsOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.payTv.setText(R.string.now_pay);
        binding.payLayout.setTag(id);
    }
}
