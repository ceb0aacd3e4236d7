/*
 * Receives SDK events through YZXSDKListener and forwards each one on the main thread to the
 * YZXInitCallback given at construction. Authentication results go either to switch-account
 * handling or to login handling, depending on a flag. onSwitchAccount(String) sets that flag and
 * onLoginResult clears it. The flag is written and read only inside runnables posted to the main
 * thread, so the order in which those events are posted decides which path an auth result takes.
 * The generic onResult spreads numeric codes over the init, login, logout, pay, extra-data and
 * exit callbacks.
 */
package com.lanlevio.platfrom.platform;

import android.util.Log;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

public class PlatformBindNT implements YZXSDKListener {
	
	private static final String TAG = "NUTS_SDK_1.0";
	/**
	 * Used without a null check, so a null callback would fail on the first event delivered.
	 */
	private YZXInitCallback mNtInitCallback=null;
	private boolean isSwitchAccount = false;
	

	public PlatformBindNT(YZXInitCallback callback){
		mNtInitCallback = callback;
	}
	
	//认证回调
	@Override
	public void onAuthResult(final NTToken authResult) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
        		Log.d(TAG,"onAuthResult");
        		// While a switch is pending, a successful token goes to onSwitchAccount and a
        		// failure is only logged; the game receives no callback for it.
        		if (isSwitchAccount){
        			 if(authResult.isSuc()){
        				 mNtInitCallback.onSwitchAccount(authResult);
        			 }else {
        				 Log.d(TAG,"切换账户失败");
        			 }
        		}else {
        		
        			Log.d(TAG,"onAuthResult noSwitchAccount");
        			if(authResult.isSuc()){
       				  Log.d(TAG,"onAuthResult noSwitchAccount");
        		     // A successful login is reported with code 4 and the token; a failed one with
        		     // code 5 and no token, the same as onResult code 5.
        		     mNtInitCallback.onLoginResult(4, authResult);
				 }else{
        		     mNtInitCallback.onLoginResult(5,null);
                } 
            }
       }}); 
	}
	
	//实名认证回调
	@Override
	public void onAuthentication(final int code, final boolean allowGame) {
		YZXSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				mNtInitCallback.onAuthentication(code, allowGame);
			}
		});
	}
	
	//登陆结果
	@Override
	public void onLoginResult(NTToken token) {
		YZXSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Only the flag is reset; the token is not passed on, since logins reach the game
				// through onAuthResult.
				isSwitchAccount = false;
			}
		});
	}	
	
	@Override
	public void onLogout() {
		 YZXSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	        		 mNtInitCallback.onLogout();
	            }
	        });
	}
	
    @Override
    public void onPayResult(final int code, final String message) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mNtInitCallback.onPayResult(code, message);
            }
        });

    }

	@Override
	public void onProductQueryResult(final List<NTProductQueryResult> result) {
		YZXSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// A null list is logged and dropped, so the game receives no product callback at
				// all.
				if(result==null){
					Log.e(TAG,"product query result with null. ");
					return;
				}else {
					mNtInitCallback.onProductQueryResult(result);
				}
			}
		});
	}

	@Override
	public void onResult(final int code, final String message){
		YZXSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// Codes 1, 2 and 41 go to init, 8 and 9 both to logout, 10, 11 and 33 to 35 to pay
				// with the same code, 37 to 39 to extra data, and 40 to exit. Any other code is
				// ignored.
				switch (code) {
		        case 1:
		        	mNtInitCallback.onInitResult(1, message);
		            break;
		        case 2:
		        	mNtInitCallback.onInitResult(2, message);
		            break;
		        case 5:
		        	 mNtInitCallback.onLoginResult(5,null);
		            break;
		        case 8:
		        	mNtInitCallback.onLogout();
		            break;
		        case 9:
		        	mNtInitCallback.onLogout();
		            break;
		        case 10:
		        	mNtInitCallback.onPayResult(10,message);
		            break;
		        case 11:
		        	mNtInitCallback.onPayResult(11,message);
		            break;
		        case 33:
		        	mNtInitCallback.onPayResult(33,message);
		            break;
		        case 34:
		        	mNtInitCallback.onPayResult(34,message);
		            break;
		        case 35:
		        	mNtInitCallback.onPayResult(35,message);
		            break;
		        case 37:
		        	mNtInitCallback.onSubmitExtraDataResult(37);
		            break;
		        case 38:
		        	mNtInitCallback.onSubmitExtraDataResult(38);
		            break;
		        case 39:
		        	mNtInitCallback.onSubmitExtraDataResult(39);
		            break;
		        case 40:
		        	mNtInitCallback.onExit();
		            break;
		        case 41:
		        	mNtInitCallback.onInitResult(41, message);
		            break;
		        default:
		            break;
		    } 
			}
		});
	}

	@Override
	public void onSwitchAccount() {
		YZXSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Passes a null token, unlike the switch path in onAuthResult, so the game must
				// accept a switch event that carries no token.
				mNtInitCallback.onSwitchAccount(null);
			}
		});
	}

	@Override
	public void onSwitchAccount(String message) {
		YZXSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// The message is not used; this call only arms the flag so that the next auth
				// result is treated as an account switch.
				isSwitchAccount = true;
			}
		});
	}
}
