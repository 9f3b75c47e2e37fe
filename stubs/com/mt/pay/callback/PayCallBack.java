// Stand-in for the pay SDK's callback: the pay service can't be had here.
package com.mt.pay.callback;

public interface PayCallBack {

    void onSuccess(String result);

    void onFail(String result);

    void onCancel(String result);
}
