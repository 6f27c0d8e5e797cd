/*
 * Routes in-game purchases to the carrier billing SDK that fits the device's SIM and the build
 * configuration, and reports each outcome to the listener set in init. onApplicationCreate must
 * run first: it reads the subscriber IMSI, trying second-SIM lookups when the first gives nothing,
 * to pick a CARRIER value, and it reads UConfig flags to decide which SDKs are available. init
 * then starts those SDKs and replaces the CMGC, CMMM, UNICOM and TELECOM code lists and the price
 * list with empty lists, so those setters must be called after it. pay and payOnline dispatch on
 * carrier to a per-SDK method that looks up the billing code by item index, takes the shared pay
 * lock and releases it in the SDK's result callback.
 */
package com.calranor.components.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.calranor.interfaces.IUbiCNSDKListener;
import com.calranor.main.UbiComponentBase;
import com.calranor.util.UConfig;
import com.calranor.util.UHttpTool;
import com.calranor.util.ULoger;
import com.unicom.dcLoader.Utils;
import com.unicom.dcLoader.Utils.UnipayPayResultListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class UbiBillingComponent extends UbiComponentBase {

	/**
	 * Carrier detected from the IMSI prefix in carrierSwitch, or MIPAD when no SIM is found and
	 * the MIPAD flag is set. NONE routes every payment to carrierDisable.
	 */
	private enum CARRIER {
		CM, // 中国移动， 只有 CMMM 和 CMGC
		UNICOM, // 中国联通
		TELECOM, // 中国电信
		MIPAD,
		NONE
	}
	
	/**
	 * Set only by catchAvailableCarriers from UConfig flags. A carrier's SDK is initialised and
	 * used only when its flag is true.
	 */
	private boolean isCMMMAvailable;
	private boolean isCMGCAvailable;
	private boolean isUNICOMAvailable;
	private boolean isTELECOMAvailable;
	private boolean isMIPADAvailable;

	/**
	 * IMSI of the SIM last read by catchCarrier or one of the second-SIM probes; carrierSwitch
	 * maps its prefix to a carrier.
	 */
	private String imsi;

	/**
	 * Billing codes per SDK, indexed by the item index passed to pay. The same index must pick the
	 * matching entry in mPrices, because getPrice finds a code's position in a list and reads the
	 * price at that position.
	 */
	private List<String> CMGCBillingCodes;
	private List<String> CMMMBillingCodes;
	private List<String> UNICOMBillingCodes;
	private List<String> TELECOMBillingCodes;
	private List<String> MIPADBillingCodes;
	private List<Integer> mPrices;
	/**
	 * Stays null until onApplicationCreate runs catchCarrier. pay, payOnline and getCurrentCarrier
	 * switch on it or call toString on it.
	 */
	private CARRIER carrier;
	private String requestProductID;

	// pay lock
	private boolean payLock = true;
	/**
	 * Wall-clock time in milliseconds when lockPay last ran. canPay measures the cool-down from
	 * the start of the previous payment, not from its end.
	 */
	private long lastPayTime = 0;
	/**
	 * Minimum gap in seconds between two payment starts. onApplicationCreate replaces it with
	 * PAY_INTERVAL from UConfig unless that value is -1.
	 */
	private int payInterval = 5;


	public void setCMGCBillingCodes(List<String> itemCodes) {
		CMGCBillingCodes = itemCodes;
	}

	public void setCMMMBillingCodes(List<String> itemCodes) {
		CMMMBillingCodes = itemCodes;
	}

	public void setUNICOMBillingCodes(List<String> itemCodes) {
		UNICOMBillingCodes = itemCodes;
	}

	public void setTELECOMBillingCodes(List<String> itemCodes) {
		TELECOMBillingCodes = itemCodes;
	}

	public void setMIPADBillingCodes(List<String> itemCodes) {
		MIPADBillingCodes = itemCodes;
	}

	public void setPrices(List<Integer> prices) {
		mPrices = prices;
	}

	/**
	 * Returns the enum name, for example "CM". carrier is only set once onApplicationCreate has
	 * run.
	 */
	public String getCurrentCarrier() {
		return carrier.toString();
	}

	/**
	 * Marks a payment as running (payLock false means busy) and stamps the start time that
	 * canPay's cool-down uses.
	 */
	private synchronized void lockPay() {
		payLock = false;
		lastPayTime = System.currentTimeMillis();
	}

	/**
	 * Called from every result callback and from the online paths when no order ID comes back.
	 * Until it runs, canPay refuses new payments.
	 */
	private synchronized void unlockPay() {
		payLock = true;
	}

	/**
	 * Two checks: a running payment, where payLock is false, shows alarm_pay_locked and returns
	 * false; otherwise a start within payInterval seconds shows alarm_wait_pay and returns false.
	 * Example: with payInterval 5, a payment started at t=10000 ms and a new request at t=13000 ms
	 * gives 3000 < 5000, so it is refused; at t=15000 ms it passes and true is returned.
	 */
	private boolean canPay() {
		if (!payLock) {
			int resID = findStringResID(mActivity, "alarm_pay_locked");
			alarmToast(mActivity, resID);
		} else {
			long timeNow = System.currentTimeMillis();
			if ((timeNow - lastPayTime) < (payInterval * 1000)) {
				int resID = findStringResID(mActivity, "alarm_wait_pay");
				alarmToast(mActivity, resID);
				return false;
			}
		}
		return payLock;
	}

	/**
	 * Opens the "more games" screen of the first SDK whose UConfig flag is set, checked in the
	 * order CMGC, TELECOM, UNICOM. With none of these flags set, nothing happens. The SDK calls
	 * are posted to the UI thread.
	 */
	public void moreGame() {
		if (UConfig.getBoolean("CMGC")) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.viewMoreGames(mActivity);
				}
			});

			ULoger.d("call cmgc more game");
		} else if (UConfig.getBoolean("TELECOM")) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EgamePay.moreGame(mActivity);
				}
			});
			ULoger.d("call telecom more game");
		} else if (UConfig.getBoolean("UNICOM")) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.getInstances().MoreGame(mActivity);
				}
			});
			ULoger.d("call unicom more game");
		}
	}

	/**
	 * With the CMGC or TELECOM flag set, that SDK's exit dialog decides between the listener's
	 * exit and exit-cancelled callbacks. Otherwise the exit callback fires at once without a
	 * dialog.
	 */
	public void exitGame() {
		if (UConfig.getBoolean("CMGC")) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {
						@Override
						public void onConfirmExit() {
							mListener.UbisoftSDKOnExit();
						}

						@Override
						public void onCancelExit() {
							mListener.UbisoftSDKOnExitCanceled();
						}
					});
				}
			});

			ULoger.d("call cmgc exit game");
		} else if (UConfig.getBoolean("TELECOM")) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EgamePay.exit(mActivity, new EgameExitListener() {
						/**
						 * 退出游戏的回调方法，请实现这里的操作，一般是将游戏结束，退出游戏的逻辑包在这个方法里。
						 */
						@Override
						public void exit() {
							mListener.UbisoftSDKOnExit();
						}

						/**
						 * 取消退出游戏的回调方法，请实现这里的操作。一般是退出对话框消失，继续游戏。
						 */
						@Override
						public void cancel() {
							mListener.UbisoftSDKOnExitCanceled();
						}
					});
				}
			});
			ULoger.d("call telecom exit game");
		} else {
			mListener.UbisoftSDKOnExit();
		}
	}

	/**
	 * Needs the availability flags set earlier by onApplicationCreate. Each SDK is initialised
	 * only when its flag is true.
	 */
	@Override
	public void init(Activity activity, IUbiCNSDKListener listener) {
		super.init(activity, listener);

		// 初始化操作
		ULoger.d("billing component init begin");

		// default music value
		mListener.UbisoftSDKisMusicEnabled(true);

		// CMGC is available under either 3C_CMGC or CMGC. The SDK's music setting is read only
		// under the plain CMGC flag; otherwise the default of true sent above stands.
		if (isCMGCAvailable) {
			GameInterface.initializeApp(mActivity);
			// only CMGC reports the music setting
			if (UConfig.getBoolean("CMGC")) {
				boolean isMusicEnabled = GameInterface.isMusicEnabled();
				mListener.UbisoftSDKisMusicEnabled(isMusicEnabled);
			}

			ULoger.d("init CMGC");
		}

		if (isCMMMAvailable) {
			String MM_APPID = UConfig.getString("MM_APPID");
			String MM_APPKEY = UConfig.getString("MM_APPKEY");

			// The app ID and key must be set before init, since the purchase instance is
			// initialised with them. Only onInitFinish is used here, and only to log the result.
			Purchase.getInstance().setAppInfo(MM_APPID, MM_APPKEY);

			Purchase.getInstance().init(mActivity, new OnPurchaseListener() {
				@Override
				public void onAfterApply() {
				}

				@Override
				public void onAfterDownload() {
				}

				@Override
				public void onBeforeApply() {
				}

				@Override
				public void onBeforeDownload() {
				}

				@Override
				public void onBillingFinish(int code, HashMap result) {
				}

				@Override
				public void onInitFinish(int code) {
					ULoger.d("cmmm init finish,code:" + code + ",reason:" + Purchase.getReason(code));

				}

				@Override
				public void onQueryFinish(int code, HashMap result) {
				}

				@Override
				public void onUnsubscribeFinish(int code) {
				}
			});

			ULoger.d("init CMMM");

		}

		if (isTELECOMAvailable) {
			EgamePay.init(mActivity);

			ULoger.d("init TELECOM");
		}

		// Runs only when UNICOM is available through a 3C_* flag and not through the plain UNICOM
		// flag. The SDK's initSDK call in onApplicationCreate runs in both cases.
		if (isUNICOMAvailable && !UConfig.getBoolean("UNICOM")) {
			Utils.getInstances().initPayContext(mActivity, new UnipayPayResultListener() {

				@Override
				public void PayResult(String paycode, int flag, int leftday, String msg) {
					ULoger.d("unicom initPayContext PayResult");
				}
			});
		}
		// These fresh lists replace anything passed to the setters before init, so billing codes
		// and prices must be set after this call. MIPADBillingCodes is not touched here.
		CMGCBillingCodes = new ArrayList<String>();
		CMMMBillingCodes = new ArrayList<String>();
		UNICOMBillingCodes = new ArrayList<String>();
		TELECOMBillingCodes = new ArrayList<String>();
		mPrices = new ArrayList<Integer>();

		ULoger.d("billing component init finish");
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onStart() {
	}

	/**
	 * Forwards the pause to the TELECOM and UNICOM SDKs when they are available; onResume mirrors
	 * it.
	 */
	@Override
	public void onPause() {
		if (isTELECOMAvailable) {
			EgameAgent.onPause(mActivity);
		}
		if (isUNICOMAvailable) {
			Utils.getInstances().onPause(mActivity);
		}
	}

	@Override
	public void onResume() {
		if (isTELECOMAvailable) {
			EgameAgent.onResume(mActivity);
		}
		if (isUNICOMAvailable) {
			Utils.getInstances().onResume(mActivity);
		}
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onHomePressed() {

	}

	/**
	 * Runs before init and before any Activity is available, which is why the Context overload of
	 * alarmNoSimCard is used from catchCarrier. Carrier detection comes first, then the
	 * availability flags, then the SDKs that need the application context.
	 */
	@Override
	public void onApplicationCreate(Context context) {
		catchCarrier(context);
		catchAvailableCarriers();

		if (!isCMGCAvailable) {
			if (UConfig.getBoolean("UNICOM")) {
			}
		}

		// Covers both the plain UNICOM flag and the 3C_* bundles, since catchAvailableCarriers
		// sets isUNICOMAvailable for all of them.
		if (isUNICOMAvailable) {
			Utils.getInstances().initSDK(context, new UnipayPayResultListener() {

				@Override
				public void PayResult(String paycode, int flag, int leftday, String game_Order) {
					ULoger.d("init unipay:" + paycode + "," + flag + "," + leftday + "," + game_Order);

				}

			});

			ULoger.d("init unipay in application");
		}

		if (isMIPADAvailable) {
			String MIPAD_APPID = UConfig.getString("MIPAD_APPID");
			String MIPAD_APPKEY = UConfig.getString("MIPAD_APPKEY");

			// Set up as an offline app in landscape orientation; ID and key come from UConfig.
			MiAppInfo appInfo = new MiAppInfo();
			appInfo.setAppType(MiAppType.offline); // 设置为单机应用
			appInfo.setOrientation(ScreenOrientation.horizontal);
			appInfo.setAppId(MIPAD_APPID); // 设置开发商的应用id
			appInfo.setAppKey(MIPAD_APPKEY);// 设置开发商应用的key
			MiCommplatform.Init(context, appInfo);

			ULoger.d("init mipad in application");
		}

		// A value of -1 keeps the default interval of 5 seconds; any other value becomes the new
		// gap in seconds.
		if (UConfig.getInt("PAY_INTERVAL") != -1) {
			payInterval = UConfig.getInt("PAY_INTERVAL");
		}
	}

	/**
	 * Chooses the offline payment path from the detected carrier and the availability flags. For
	 * CM the order is CMGC, then CMMM, then UNICOM. That last fallback checks the plain UNICOM
	 * config flag, not isUNICOMAvailable. Example: a CM SIM in a build with only UNICOM set goes
	 * to UNICOMPay. A TELECOM SIM falls back to UNICOM the same way. Any carrier with no usable
	 * SDK ends in carrierDisable.
	 */
	public void pay(int itemIndex, String productID)
	{
		switch (carrier) {
		case CM:
			if (isCMGCAvailable) {
				CMGCPay(itemIndex, productID);
			} else if (isCMMMAvailable) {
				CMMMPay(itemIndex, productID);
			} else if (UConfig.getBoolean("UNICOM")) {
				UNICOMPay(itemIndex, productID);
			} else {
				carrierDisable(itemIndex, productID);
			}
			break;
		case UNICOM:
			if (isUNICOMAvailable) {
				UNICOMPay(itemIndex, productID);
			} else {
				carrierDisable(itemIndex, productID);
			}
			break;

		case TELECOM:
			if (isTELECOMAvailable) {
				TELECOMPay(itemIndex, productID);
			} else if (UConfig.getBoolean("UNICOM")) {
				UNICOMPay(itemIndex, productID);
			} else {
				carrierDisable(itemIndex, productID);
			}
			break;

		case MIPAD:
			if (isMIPADAvailable) {
				MIPADPay(itemIndex, productID);
			} else {
				carrierDisable(itemIndex, productID);
			}
			break;

		case NONE:
		default:
			carrierDisable(itemIndex, productID);
			break;
		}
	}

	/**
	 * Online counterpart of pay, using the same carrier and flag checks. The chosen method first
	 * gets an order ID from the server before billing.
	 */
	public void payOnline(int itemIndex, String productID) {
		switch (carrier) {
		case CM:
			if (isCMGCAvailable) {
				CMGCPayOnline(itemIndex, productID);
			} else if (isCMMMAvailable) {
			} else {
				if (UConfig.getBoolean("UNICOM")) {
					UNICOMPayOnline(itemIndex, productID);
				} else
					carrierDisable(itemIndex, productID);
			}
			break;
		case UNICOM:
			if (isUNICOMAvailable) {
				UNICOMPayOnline(itemIndex, productID);
			} else {
				carrierDisable(itemIndex, productID);
			}
			break;
		case TELECOM:
			if (isTELECOMAvailable) {
				TELECOMPayOnline(itemIndex, productID);
			} else if (UConfig.getBoolean("UNICOM")) {
				UNICOMPayOnline(itemIndex, productID);
			} else
				carrierDisable(itemIndex, productID);
			break;

		case MIPAD:
			if (isMIPADAvailable) {

			} else
				carrierDisable(itemIndex, productID);
			break;

		case NONE:
		default:
			carrierDisable(itemIndex, productID);
			break;
		}
	}

	/**
	 * Reports a cancel with the item index as a string and shows the no-SIM toast. mActivity is an
	 * Activity, so the overload that posts the toast to the UI thread is chosen.
	 */
	private void carrierDisable(int itemIndex, String productID) {
		ULoger.log("can't find valid carrier");
		mListener.UbisoftSDKPayCancel("" + itemIndex, productID, "can't find valid carrier");
		alarmNoSimCard(mActivity);
	}

	/**
	 * Runs in three stages: it checks the billing code, passes the pay lock check, then starts the
	 * CMGC SDK billing on the UI thread. get throws if itemIndex is outside the list. A null or
	 * empty code fails at once without taking the lock.
	 */
	private void CMGCPay(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = CMGCBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay cmgc billing code = " + billingCode + ", product ID =" + productID);

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				lockPay();

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// The empty string is passed in the slot where CMGCPayOnline passes the
						// server order ID.
						GameInterface.doBilling(mActivity, true, true, billingCode, "",
								new GameInterface.IPayCallback() {
									@Override
									public void onResult(int resultCode, String billingIndex, Object obj) {
										ULoger.log("Pay Result: " + resultCode + "," + billingIndex + ","
												+ obj.toString());
										// Result codes map 1 to success, 2 to failure and 3 to
										// cancel. Any other code is reported as a failure. The
										// lock is released after each of them.
										switch (resultCode) {
										case 1:// sucesee
											mListener.UbisoftSDKPaySuccess(billingIndex, productID, obj.toString());
											break;
										case 2:// failed
											mListener.UbisoftSDKPayFailed(billingIndex, productID, obj.toString());

											break;
										case 3:// cancel
											mListener.UbisoftSDKPayCancel(billingIndex, productID, obj.toString());
											break;
										default:
											mListener.UbisoftSDKPayFailed(billingIndex, productID, obj.toString());
											break;
										}

										unlockPay();
									}
								});
					}
				});
			}
		}
	}

	/**
	 * Like CMGCPay, but a server order ID is fetched first on an AsyncTask and passed to
	 * doBilling. Without a network it fails without taking the lock.
	 */
	private void CMGCPayOnline(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = CMGCBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay cmgc billing code = " + billingCode + ", product ID =" + productID);
			ULoger.log("UniPay online CMGC");

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				if (isNetworkAvailable(mActivity)) {
					lockPay();

					AsyncTask<Integer, Integer, String> task = new AsyncTask<Integer, Integer, String>() {
						@Override
						protected String doInBackground(Integer... params) {
							// Runs off the main thread, so the HTTP call does not block the UI.
							return UHttpTool.generateOrder("CMGC", productID);
						}

						@Override
						protected void onPostExecute(final String result) {
							// A null or empty order ID means no server order exists, so the
							// payment is reported as a cancel with "-1" as the index and the lock
							// is released here, since no SDK callback will come.
							if (result == null || result.equals("")) {
								// server error, pay cancel
								ULoger.log("can't get order Id, pay cancel");
								mListener.UbisoftSDKPayCancel("-1", productID, "can't get order Id, pay cancel");
								unlockPay();
							} else {

								// onPostExecute already runs on the main thread, so runOnUiThread
								// runs this runnable at once.
								mActivity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										GameInterface.doBilling(mActivity, true, true, billingCode, result,
												new GameInterface.IPayCallback() {
													@Override
													public void onResult(int resultCode, String billingIndex, Object obj) {
														ULoger.log("Pay Result: " + resultCode + "," + billingIndex
																+ "," + obj.toString());
														switch (resultCode) {
														case 1:// sucesee
															mListener.UbisoftSDKPaySuccess(billingIndex, productID,
																	obj.toString());
															break;
														case 2:// failed
															mListener.UbisoftSDKPayFailed(billingIndex, productID,
																	obj.toString());

															break;
														case 3:// cancel
															mListener.UbisoftSDKPayCancel(billingIndex, productID,
																	obj.toString());
															break;
														default:
															mListener.UbisoftSDKPayFailed(billingIndex, productID,
																	obj.toString());
															break;
														}

														unlockPay();
													}
												});
									}
								});
							}
						}
					};

					// The argument 0 is not read by doInBackground.
					task.execute(0);

				} else {
					// The network check comes after canPay but before lockPay, so this path leaves
					// the lock free.
					int resID = findStringResID(mActivity, "alarm_no_internet");
					alarmToast(mActivity, resID);
					mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "wait 20s to call next pay");
				}
			}
		}
	}

	/**
	 * Orders through the CMMM Purchase SDK with the same code check and lock steps as CMGCPay. The
	 * outcome arrives in onBillingFinish, which is the only callback that does anything here.
	 */
	private void CMMMPay(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = CMMMBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay cmmm billing code = " + billingCode + ", product ID =" + productID);

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				lockPay();
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Purchase.getInstance().order(mActivity, billingCode, new OnPurchaseListener() {

							@SuppressWarnings("rawtypes")
							@Override
							public void onBillingFinish(int code, HashMap result) {

								ULoger.log("Pay Result: " + code + "," + result);
								String tradeID = "";
								String payCode = "";
								// result may be null, in which case the empty strings are passed on
								// as the trade ID and pay code.
								if (result != null) {
									tradeID = (String) result.get("TradeID");
									payCode = (String) result.get("Paycode");
								}
								// Only code 102 counts as success and 401 as cancel. Every other
								// code is a failure. The TradeID from the result map is sent in
								// the index slot and the Paycode as the message.
								if (code == 102) {
									mListener.UbisoftSDKPaySuccess(tradeID, productID, payCode);
								} else if (code == 401) {
									mListener.UbisoftSDKPayCancel(tradeID, productID, payCode);
								} else {
									mListener.UbisoftSDKPayFailed(tradeID, productID, payCode);
								}

								unlockPay();
							}

							@Override
							public void onAfterApply() {
							}

							@Override
							public void onAfterDownload() {
							}

							@Override
							public void onBeforeApply() {
							}

							@Override
							public void onBeforeDownload() {
							}

							@Override
							public void onInitFinish(int code) {
							}

							@Override
							public void onQueryFinish(int code, HashMap result) {
							}

							@Override
							public void onUnsubscribeFinish(int code) {
							}
						});
					}
				});
			}
		}
	}

	/**
	 * Offline UNICOM payment with the same code check and lock steps as CMGCPay. The SDK's flag
	 * drives the outcome.
	 */
	private void UNICOMPay(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = UNICOMBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay unicom billing code = " + billingCode + ", product ID =" + productID);

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				lockPay();
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Utils.getInstances().pay(mActivity, billingCode, new UnipayPayResultListener() {

							@Override
							public void PayResult(String paycode, int flag, int leftday, String msg) {

								ULoger.log("Pay Result: " + paycode + "," + flag + "," + leftday + "," + msg);
								// Flag 1 is success, 2 failure and 3 cancel; any other flag is a
								// failure. leftday, turned into a string, is sent in the index
								// slot.
								switch (flag) {
								case 1:// sucesee
									mListener.UbisoftSDKPaySuccess(leftday + "", productID, msg);
									break;
								case 2:// failed
									mListener.UbisoftSDKPayFailed(leftday + "", productID, msg);

									break;
								case 3:// cancel
									mListener.UbisoftSDKPayCancel(leftday + "", productID, msg);
									break;
								default:
									mListener.UbisoftSDKPayFailed(leftday + "", productID, msg);
									break;
								}

								unlockPay();
							}
						});
					}
				});
			}
		}
	}

	/**
	 * Online UNICOM payment: the order ID from UHttpTool under the "Unicom" channel name is passed
	 * to the SDK's payOnline together with the billing code and "0".
	 */
	private void UNICOMPayOnline(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = UNICOMBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay unicom billing code = " + billingCode + ", product ID =" + productID);
			ULoger.log("UniPay online unicom");

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				if (isNetworkAvailable(mActivity)) {
					lockPay();

					AsyncTask<Integer, Integer, String> task = new AsyncTask<Integer, Integer, String>() {
						@Override
						protected String doInBackground(Integer... params) {
							return UHttpTool.generateOrder("Unicom", productID);
						}

						@Override
						protected void onPostExecute(final String result) {
							if (result == null || result.equals("")) {
								// server error, pay cancel
								ULoger.log("can't get order Id, pay cancel");
								mListener.UbisoftSDKPayCancel("-1", productID, "can't get order Id, pay cancel");
								unlockPay();
							} else {

								mActivity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Utils.getInstances().payOnline(mActivity, billingCode, "0", result,
												new UnipayPayResultListener() {

													@Override
													public void PayResult(String paycode, int flag, int leftday, String msg) {

														ULoger.log("Pay Result: " + paycode + "," + flag + "," + leftday + "," + msg);
														switch (flag) {
														case 1:// sucesee
															mListener.UbisoftSDKPaySuccess(leftday + "", productID,
																	msg);
															break;
														case 2:// failed
															mListener.UbisoftSDKPayFailed(leftday + "", productID,
																	msg);

															break;
														case 3:// cancel
															mListener.UbisoftSDKPayCancel(leftday + "", productID,
																	msg);
															break;
														default:
															mListener.UbisoftSDKPayFailed(leftday + "", productID,
																	msg);
															break;
														}

														unlockPay();
													}
												});
									}
								});
							}
						}
					};

					task.execute(0);

				} else {
					int resID = findStringResID(mActivity, "alarm_no_internet");
					alarmToast(mActivity, resID);
					mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "wait 20s to call next pay");
				}
			}
		}
	}

	/**
	 * Offline TELECOM payment: the billing code goes to EgamePay under the toolsAlias key. Each of
	 * the three callbacks releases the lock.
	 */
	private void TELECOMPay(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = TELECOMBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay telecom billing code = " + billingCode + ", product ID =" + productID);

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				lockPay();

				final HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", billingCode);

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						EgamePay.pay(mActivity, payParams, new EgamePayListener() {
							@Override
							public void paySuccess(Map<String, String> params) {
								ULoger.log("Pay success");
								// The alias read back from the SDK's params is sent in the index
								// slot. Appending "" turns a missing value into the string "null"
								// rather than a null reference.
								mListener.UbisoftSDKPaySuccess(params.get("toolsAlias") + "", productID, null);

								unlockPay();
							}

							@Override
							public void payFailed(Map<String, String> params, int errorInt) {
								ULoger.log("Pay faied: " + errorInt);
								mListener.UbisoftSDKPayFailed(params.get("toolsAlias") + "", productID, errorInt + "");

								unlockPay();
							}

							@Override
							public void payCancel(Map<String, String> params) {
								ULoger.log("Pay cancel");
								mListener.UbisoftSDKPayCancel(params.get("toolsAlias") + "", productID, null);

								unlockPay();
							}
						});
					}
				});
			}
		}
	}

	/**
	 * Online TELECOM payment: after the order ID is fetched, EgamePay gets the item price and the
	 * order ID instead of the alias that TELECOMPay sends.
	 */
	private void TELECOMPayOnline(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = TELECOMBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
		} else {
			ULoger.log("UniPay telecom billing code = " + billingCode + ", product ID =" + productID);
			ULoger.log("UniPay online telecom");

			// reject while another payment is running or the last one was too recent
			if (!canPay()) {
				mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "one billing is in the background");
			} else {
				if (isNetworkAvailable(mActivity)) {
					lockPay();

					AsyncTask<Integer, Integer, String> task = new AsyncTask<Integer, Integer, String>() {
						@Override
						protected String doInBackground(Integer... params) {
							return UHttpTool.generateOrder("Telecom", productID);
						}

						@Override
						protected void onPostExecute(final String result) {
							if (result == null || result.equals("")) {
								// server error, pay cancel
								ULoger.log("can't get order Id, pay cancel");
								mListener.UbisoftSDKPayCancel("-1", productID, "can't get order Id, pay cancel");
								unlockPay();
							} else {

								final HashMap<String, String> payParams = new HashMap<String, String>();
								// getPrice finds the billing code's position in
								// TELECOMBillingCodes and reads mPrices at that position. Integer
								// division by 100 drops any remainder, so 600 gives "6" and 650
								// also gives "6". A code not in the list gives price 0 and "0".
								payParams.put("toolsPrice", (getPrice(billingCode, TELECOMBillingCodes) / 100) + "");
								payParams.put("cpParams", result);

								mActivity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										EgamePay.pay(mActivity, payParams, new EgamePayListener() {
											@Override
											public void paySuccess(Map<String, String> params) {
												ULoger.log("Pay success");
												mListener.UbisoftSDKPaySuccess(params.get("toolsAlias") + "",
														productID, null);

												unlockPay();
											}

											@Override
											public void payFailed(Map<String, String> params, int errorInt) {
												ULoger.log("Pay faied: " + errorInt);
												mListener.UbisoftSDKPayFailed(params.get("toolsAlias") + "",
														productID, errorInt + "");

												unlockPay();
											}

											@Override
											public void payCancel(Map<String, String> params) {
												ULoger.log("Pay cancel");
												mListener.UbisoftSDKPayCancel(params.get("toolsAlias") + "",
														productID, null);

												unlockPay();
											}
										});
									}
								});
							}
						}
					};

					task.execute(0);

				} else {
					int resID = findStringResID(mActivity, "alarm_no_internet");
					alarmToast(mActivity, resID);
					mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "wait 20s to call next pay");
				}
			}
		}
	}

	/**
	 * A successful login must come before the offline purchase. When canPay refuses, only its
	 * toast is shown and no listener callback is made.
	 */
	private void MIPADPay(int itemIndex, final String productID) {
		requestProductID = productID;

		final String billingCode = MIPADBillingCodes.get(itemIndex);
		if (billingCode == null || "".equals(billingCode)) {
			mListener.UbisoftSDKPayFailed("" + itemIndex, productID, "billing code wrong!");
			return;
		}

		ULoger.log("UniPay mipad billing code = " + billingCode + ", product ID =" + productID);

		if (canPay()) {
			lockPay();

			// The purchase starts only when the login result is 0. Any other result is reported as
			// a failure with that number as the message, and the lock is released.
			MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {

				@Override
				public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
					ULoger.d("finish xiaomi Login Process:" + i);
					// 0: login success
					if (i == 0) {
						// 可在此次发起计费请求

						ULoger.d("xiaomi Login success, try to pay");

						mActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Each purchase gets a new random UUID as its order ID and buys
								// one unit of the billing code.
								MiBuyInfoOffline offline = new MiBuyInfoOffline();
								offline.setCpOrderId(UUID.randomUUID().toString());
								offline.setProductCode(billingCode);
								offline.setCount(1);

								MiCommplatform.getInstance().miUniPayOffline(mActivity, offline,
										new OnPayProcessListener() {

											@Override
											public void finishPayProcess(int code) {
												// 0 is success, -18003 failure, and -18004 or -12
												// cancel. Any other code is a failure with a generic
												// message. The lock is released on every branch.
												switch (code) {
												case 0:// success
													ULoger.log("Pay success");
													mListener.UbisoftSDKPaySuccess("", productID, "success");

													unlockPay();
													break;
												case -18003: // failed
													ULoger.log("Pay faied");
													mListener.UbisoftSDKPayFailed("", productID, "failed");

													unlockPay();
													break;
												case -18004:
												case -12:// cancel
													ULoger.log("Pay cancel");
													mListener.UbisoftSDKPayCancel("", productID, "cancel");

													unlockPay();
													break;

												default:
													ULoger.log("Pay faied,result code can't be identified");
													mListener.UbisoftSDKPayFailed("", productID,
															"result code can't be identified");

													unlockPay();
													break;
												}
											}
										});
							}
						});
					} else {
						ULoger.log("Pay faied: " + i + ", xiaomi login faild");
						mListener.UbisoftSDKPayFailed("", productID, i + "");

						unlockPay();
					}
				}
			});

		}
	}

	private int getPrice(int index) {
		return mPrices.get(index).intValue();
	}

	/**
	 * Linear search on equals; productID must be non-null. When the code repeats, the first match
	 * wins; when it is absent, 0 is returned. mPrices must be at least as long as the matched
	 * position.
	 */
	private int getPrice(String productID, List<String> productIDs) {
		for (int i = 0; i < productIDs.size(); i++) {
			if (productID.equals(productIDs.get(i)))
				return mPrices.get(i).intValue();
		}
		return 0;
	}

	/**
	 * Looks up a string resource ID by name through reflection on the app's generated R$string
	 * class. It returns 0 when the class or field cannot be found or read, and the callers treat 0
	 * as "no string".
	 */
	private int findStringResID(Context context, String name) {
		try {
			Class<?> strClass = Class.forName(context.getPackageName() + ".R$string");
			Field field = strClass.getDeclaredField(name);
			return field.getInt(null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Context overload, used from onApplicationCreate before any Activity exists. It builds and
	 * shows the toast directly on the calling thread.
	 */
	private void alarmNoSimCard(Context context) {
		int resID = findStringResID(context, "alarm_no_sim_card");
		if (resID == 0)
			ULoger.log("can't find alarm string");
		else {
			Toast toast = Toast.makeText(context, resID, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * Activity overload; the toast is posted to the UI thread so pay paths can call it from SDK or
	 * worker callbacks.
	 */
	private void alarmNoSimCard(final Activity activity) {
		final int resID = findStringResID(activity, "alarm_no_sim_card");
		if (resID == 0)
			ULoger.log("can't find alarm string");
		else {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast toast = Toast.makeText(activity, resID, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				}
			});
		}
	}

	/**
	 * Posts a centred long toast for the given resource ID to the UI thread; canPay and the online
	 * paths pass IDs from findStringResID.
	 */
	private void alarmToast(final Activity activity, final int resID) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, resID, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * True only when a ConnectivityManager exists and its active network both reports isConnected
	 * and has state CONNECTED. A missing service or no active network gives false.
	 */
	private static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Reads the second SIM's IMSI on handsets that expose Phone.GEMINI_SIM_2 and
	 * TelephonyManager.getSubscriberIdGemini, via reflection. A non-empty IMSI sets imsi and
	 * carrier and returns true, even when carrierSwitch yields NONE. Any reflection failure is
	 * logged and returns false.
	 */
	private boolean isMtkSim2(Context context) {
		boolean done = false;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			Field fields2 = Class.forName("com.android.internal.telephony.Phone").getField("GEMINI_SIM_2");
			fields2.setAccessible(true);
			int simId = (Integer) fields2.get(null);

			Method m = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini", int.class);
			String simImsi = (String) m.invoke(tm, simId);
			if (simImsi != null && simImsi.length() > 0) {
				done = true;

				imsi = simImsi;
				carrierSwitch();
			}

		} catch (Exception e) {
			ULoger.log("exception is " + e.getMessage());
		}

		return done;
	}

	/**
	 * Second-SIM lookup through PhoneFactory.getServiceName(TELEPHONY_SERVICE, 1), which names a
	 * separate telephony service for slot 1. It returns true and sets the carrier on a non-empty
	 * IMSI, in the same way as isMtkSim2.
	 */
	private boolean isSpreadSim2(Context context) {
		boolean done = false;
		try {
			Class<?> phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");

			Method m = phoneFactory.getMethod("getServiceName", String.class, int.class);
			String spreadTmService = (String) m.invoke(phoneFactory, Context.TELEPHONY_SERVICE, 1);

			TelephonyManager tm = (TelephonyManager) context.getSystemService(spreadTmService);
			String simImsi = tm.getSubscriberId();
			if (simImsi != null && simImsi.length() > 0) {
				done = true;

				imsi = simImsi;
				carrierSwitch();
			}
		} catch (Exception e) {
			ULoger.log("exception is " + e.getMessage());
		}
		return done;
	}

	/**
	 * Second-SIM lookup through MSimTelephonyManager from the "phone_msim" service, asking for
	 * slot 1. It has the same result rules as the other two probes.
	 */
	private boolean isQualcommSim2(Context context) {
		boolean done = false;
		try {
			Class<?> msimClass = Class.forName("android.telephony.MSimTelephonyManager");
			Object telephonyObj = context.getSystemService("phone_msim");
			int simId = 1; // 0:sim1, 1:sim2
			Method ms = msimClass.getMethod("getSubscriberId", int.class);
			String simImsi = (String) ms.invoke(telephonyObj, simId);
			if (simImsi != null && simImsi.length() > 0) {
				done = true;

				imsi = simImsi;
				carrierSwitch();
			}
		} catch (Exception e) {
			ULoger.log("exception is " + e.getMessage());
		}
		return done;
	}

	/**
	 * Maps the IMSI prefix to a carrier. 46000, 46002 and 46007 give CM; 46001 and 46006 give
	 * UNICOM; 46003 and 46005 give TELECOM; anything else gives NONE. Example: "460011234567890"
	 * starts with 46001, so carrier becomes UNICOM. An exception, such as a null imsi, also leaves
	 * NONE.
	 */
	private void carrierSwitch() {
		try {
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				// 中国移动
				carrier = CARRIER.CM;
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				// 中国联通
				carrier = CARRIER.UNICOM;
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
				// 中国电信
				carrier = CARRIER.TELECOM;
			} else {
				carrier = CARRIER.NONE;
			}
		} catch (Exception e) {
			ULoger.log("exception is " + e.getMessage());
			carrier = CARRIER.NONE;
		}
	}

	/**
	 * Tries the primary SIM first. Only when that leaves NONE are the second-SIM probes run, in
	 * the order MTK, Spread, Qualcomm, and the first one that finds an IMSI stops the chain. When
	 * a probe finds an IMSI with an unknown prefix, the no-SIM toast is shown. MIPAD is chosen
	 * only when no probe finds an IMSI and the MIPAD flag is set.
	 */
	private void catchCarrier(Context context) {
		try {
			TelephonyManager teleMgr = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			String imsiValue = teleMgr.getSubscriberId();
			if (imsiValue != null && imsiValue.length() > 0) {
				imsi = imsiValue;
				carrierSwitch();
			} else {
				carrier = CARRIER.NONE;
			}
		} catch (Exception e) {
			ULoger.log("exception is " + e.getMessage());
			carrier = CARRIER.NONE;
		}

		if (carrier == CARRIER.NONE) {
			if (isMtkSim2(context)) {
				if (carrier == CARRIER.NONE)
					alarmNoSimCard(context);
			} else if (isSpreadSim2(context)) {
				if (carrier == CARRIER.NONE)
					alarmNoSimCard(context);
			} else if (isQualcommSim2(context)) {
				if (carrier == CARRIER.NONE)
					alarmNoSimCard(context);
			} else if (UConfig.getBoolean("MIPAD")) {
				carrier = CARRIER.MIPAD;
			} else {
				alarmNoSimCard(context);
			}
		}

		ULoger.log("Carrier is " + carrier);
	}

	/**
	 * Resets all five flags and then derives them from UConfig. 3C_CMGC or 3C_CMMM also enables
	 * UNICOM and TELECOM. Example: a build with only 3C_CMGC set gets CMGC, UNICOM and TELECOM,
	 * but not CMMM or MIPAD. When no flag ends up true, the method only logs it, and pay then
	 * falls through to carrierDisable.
	 */
	private void catchAvailableCarriers() {
		isCMGCAvailable = false;
		isCMMMAvailable = false;
		isUNICOMAvailable = false;
		isTELECOMAvailable = false;
		isMIPADAvailable = false;

		// 根据打包配置情况，初始化以判别可用的计费渠道SDK
		if (UConfig.getBoolean("3C_CMGC") || UConfig.getBoolean("CMGC")) {
			isCMGCAvailable = true;

			ULoger.d("CMGC is available");
		}
		if (UConfig.getBoolean("3C_CMMM") || UConfig.getBoolean("CMMM")) {
			isCMMMAvailable = true;

			ULoger.d("CMMM is available");
		}
		if (UConfig.getBoolean("3C_CMGC") || UConfig.getBoolean("3C_CMMM") || UConfig.getBoolean("UNICOM")) {
			isUNICOMAvailable = true;

			ULoger.d("UNICOM is available");
		}
		if (UConfig.getBoolean("3C_CMGC") || UConfig.getBoolean("3C_CMMM") || UConfig.getBoolean("TELECOM")) {
			isTELECOMAvailable = true;

			ULoger.d("TELECOM is available");
		}
		if (UConfig.getBoolean("MIPAD")) {
			isMIPADAvailable = true;

			ULoger.d("MIPAD is available");
		}

		if (!(isCMGCAvailable || isCMMMAvailable || isUNICOMAvailable || isTELECOMAvailable || isMIPADAvailable)) {
			ULoger.d("can't find available billing carrier");
		}

	}

}
