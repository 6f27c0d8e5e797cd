package com.calranor.interfaces;

/**
 * Pay success, failure and cancel share the same item, product and ext arguments; expire is a boxed
 * Long, so it may be null.
 */
public interface IUbiCNSDKListener {
	public void UbisoftSDKInitSuccess();
	public void UbisoftSDKisMusicEnabled(boolean enable);
	public void UbisoftSDKPaySuccess(String itemID,String productID,String ext);
	public void UbisoftSDKPayFailed(String itemID,String productID,String ext);
	public void UbisoftSDKPayCancel(String itemID,String productID,String ext);
	public void UbisoftSDKOnExit();
	public void UbisoftSDKOnExitCanceled();
	public void UbisoftSDKSocialLoginFinish(boolean isSuccess,String userID,String token,Long expire);
	public void UbisoftSDKSocialPostFinish(boolean isSuccess);
}
