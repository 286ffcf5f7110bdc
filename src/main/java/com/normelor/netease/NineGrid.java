/*
 * Runs a nine-cell grid home screen with a banner ad and a preloaded interstitial ad, and turns
 * each tapped cell into a web page, the settings screen or a bundled asset page. onCreate must set
 * the layout first, because the header, banner and grid setup all look up views in it. The
 * interstitial is requested when it is created and again after each dismissal or failed show, so a
 * later show request can find one ready. Analytics session calls follow onResume and onPause, and
 * the back key asks before ending the whole process.
 */
package com.normelor.netease;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.DomobInterstitialAd;
import cn.domob.android.ads.DomobInterstitialAdListener;

import com.normelor.netease.adapter.IndexGridViewAdapter;
import com.normelor.netease.common.UIHelper;
import com.qiaobaida.lxzh65.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * The init methods fill these fields so that the listeners set up in onCreate can still reach the
 * views and ads later.
 */
public class NineGrid extends Activity   {

	public static final String TAG = "NineGrid";
	private AppContext appContext;//全局Context
	private TextView mHeadTitle;// 标题文本控件
	private ImageButton mHeadSearch;// 标题栏按钮控件
	WebView mWebView;// 界面
	WebView mWebView2;// 界面
	private RadioButton[] mButtons;
	private int mViewCount;
	private int mCurSel;
	private String[] mHeadTitles;
	/** 表示首页的GridView网格视图 **/
	private GridView gvIndex;
	/** 表示热点的GridView网格视图 **/
	private GridView gvHot;
	private GridView gvTab1;
	private GridView gvTab2;
	private RadioButton rbIndex;
	private RadioButton rbBlog;
	private RadioButton rbHot;
	private RadioButton rbSet;
	ImageView set_image=null;
	private String web_url;
	private long my_point=5 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nine_grid_no_flow);
		/* 标题栏文本 */
		initHeadView();
		// AdsInit runs after setContentView because the banner is added to a container looked up
		// in that layout.
		AdsInit() ;
		initListView();
		// Registers this activity with the analytics SDK's error reporting, before any user
		// interaction.
		MobclickAgent.onError(this);
	}
	
	public void AdsInit(  ){
		DuoMengBannerInit();
		DuoMengAdsFullInit() ;
	}
	
	
	RelativeLayout mAdContainer;
    DomobAdView mAdview320x50;
    /**
     * Looks up the container, builds a 320x50 banner, attaches its listener and adds it;
     * R.id.adcontainer must exist in the layout, or addView is called on null.
     */
    public void DuoMengBannerInit(){
    	mAdContainer = (RelativeLayout) findViewById(R.id.adcontainer);
    	mAdview320x50 = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "YOUR_DOMOB_BANNER_PLACEMENT_ID", "320x50"); 
    	mAdview320x50.setAdEventListener(new DomobAdEventListener() {

    	    // Banner events are received but have empty bodies; only the context request below
    	    // returns anything.
    	    @Override
    	    public void onDomobAdReturned(DomobAdView adView) {
    	    }

    	    @Override
    	    public void onDomobAdOverlayPresented(DomobAdView adView) {
    	    }

    	    @Override
    	    public void onDomobAdOverlayDismissed(DomobAdView adView) {
    	    }

			@Override
			public void onDomobAdClicked(DomobAdView adView) {
			}

			@Override
			public void onDomobAdFailed(DomobAdView adView, DomobAdManager.ErrorCode errorCode) {
			}

			@Override
			public void onDomobLeaveApplication(DomobAdView adView) {
			}

			// The SDK gets its context from this callback, so the outer activity is returned and
			// not the anonymous listener.
			@Override
			public Context onDomobAdRequiresCurrentContext() {
				return NineGrid.this;
			}

        });
    	mAdContainer.addView(mAdview320x50);
    }
    DomobInterstitialAd mInterstitialAd;
		/**
		 * Creates the 300x250 interstitial, attaches the listener and starts the first load;
		 * readiness is checked later through isInterstitialAdReady in ShowDuoMengAd.
		 */
		public void DuoMengAdsFullInit(){
			mInterstitialAd = new DomobInterstitialAd(this, "YOUR_DOMOB_PUBLISHER_ID",
					"YOUR_DOMOB_INTERSTITIAL_PLACEMENT_ID", "300x250");
			// 设置广告监听器
			mInterstitialAd.setInterstitialAdListener(new DomobInterstitialAdListener() {

				@Override
				public void onInterstitialAdReady() {
					Log.i("DomobSDKDemo", "onAdReady");
				}

				@Override
				public void onLandingPageOpen() {
					Log.i("DomobSDKDemo", "onLandingPageOpen");
				}

				@Override
				public void onLandingPageClose() {
					Log.i("DomobSDKDemo", "onLandingPageClose");
				}

				@Override
				public void onInterstitialAdPresent() {
					Log.i("DomobSDKDemo", "onInterstitialAdPresent");
				}

				// Requests the next ad as soon as a shown one closes, so the next show request
				// does not start from empty.
				@Override
				public void onInterstitialAdDismiss() {

					// 加载下一条广告
					mInterstitialAd.loadInterstitialAd();

					Log.i("DomobSDKDemo", "onInterstitialAdDismiss");
				}

				// A failed load is only logged; the next attempt comes from ShowDuoMengAd when it
				// finds no ad ready.
				@Override
				public void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode) {

					Log.i("DomobSDKDemo", "onInterstitialAdFailed");
				}

				@Override
				public void onInterstitialAdLeaveApplication() {

					Log.i("DomobSDKDemo", "onInterstitialAdLeaveApplication");
				}

			});

			// 加载广告
			mInterstitialAd.loadInterstitialAd();
		}
		
		/**
		 * Example: a tap before the first load completes shows the toast and requests another
		 * load; a tap after onInterstitialAdReady shows the ad.
		 */
		public void ShowDuoMengAd(  ){
			if (mInterstitialAd.isInterstitialAdReady()) {
				mInterstitialAd.showInterstitialAd(this);
			} else {
				Toast.makeText(this, "亲，还没准备好呢，稍后再试哦！", Toast.LENGTH_SHORT).show();
				Log.i("DomobSDKDemo", "Interstitial Ad is not ready");
				// 加载下一条广告
				mInterstitialAd.loadInterstitialAd();
			}
		  }
		
		
		

	
	/**
	 * The header image gets a click listener with an empty body, so a tap does nothing here.
	 */
	public void HeadSetInit(){
		set_image = (ImageView)findViewById(R.id.main_head_set);	
		set_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	
	/**
	 * Starts an update check with the automatic popup turned off, so the listener below decides
	 * what the user sees.
	 */
	public void UMengUpdate(){
		//检查更新
		UmengUpdateAgent.update(this);
		//不自动弹出更新对话框
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Only status 0 (the update dialog) and status 3 (a toast) produce any UI; 1, 2
				// and any other value are ignored.
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(NineGrid.this, updateInfo);
					break;
				case 1: // has no update
					break;
				case 2: // none wifi
					break;
				case 3: // time out
					Toast.makeText(NineGrid.this, "超时", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		UmengUpdateAgent.setOnDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadEnd(int result) {
				// Shows the raw integer result of the download with no translation.
				Toast.makeText(NineGrid.this, "download result : " + result, Toast.LENGTH_SHORT)
						.show();
			}

		});
	}	

	
	/**初始化标题栏*/
	private void initHeadView() {
		mHeadTitle = (TextView) findViewById(R.id.main_head_title);
	}

	
	
	/** 首页网格界面 **/
	private void initListView() {
		initIndexListView() ;
	}

	/** 首页网格界面 **/
	private void initIndexListView() {
		// The adapter supplies the cells, and IndexItemClickListener maps each tapped position to
		// a destination.
		gvIndex = (GridView) findViewById(R.id.grid_index);
		gvIndex.setAdapter(new IndexGridViewAdapter(this));
		gvIndex.setOnItemClickListener(new IndexItemClickListener());
	}


	
	private void localHtml() {
		try {
			// Loads the bundled error page into mWebView; any exception is printed and swallowed.
			mWebView.loadUrl("file:///android_asset/html/404.html");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 使用一个函数封装Runnable对象。
	 */
	public void loadurl(final WebView view, final String url) {
		// WebView calls must run on the UI thread, so the load is posted there and callers on
		// other threads can use this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.loadUrl(url);
			}
		});
	}

	
	@Override  
    public void onResume(){  
       Log.w(TAG, "Activity1.OnResume()");  
       super.onResume() ;
       // Pairs with MobclickAgent.onPause so the analytics SDK can time each visit to this screen.
       MobclickAgent.onResume(this);
    }  
	@Override 
    public void onPause(){  
       Log.w(TAG, "Activity1.onPause()");  
       super.onPause();    
       MobclickAgent.onPause(this);
     }  
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back returns true and opens the confirm dialog instead of finishing the activity; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {  //点击返回键
			   //返回键退出
			  Exit(NineGrid.this) ;
			  result = true;
			  } else {
			  result = super.onKeyDown(keyCode, event);
			  }
			  return result;
	}
	/**
	 * Static and given only a Context so other screens can reuse it; the context must be able to
	 * host a dialog.
	 */
	public static void Exit( Context cont ){
    AlertDialog.Builder builder = new AlertDialog.Builder(cont);
    builder.setTitle(R.string.app_menu_surelogout);
    builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // System.exit(0) ends the whole process, not just this activity.
            System.exit(0);
        }
    });
    builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });
    builder.show();
	}
	/** 表格点击监听事件 **/
	private class IndexItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions 0 to 6 open pages through showNewBlogHtml3 with "2" as the second
			// argument, 7 opens settings, and 8 opens a bundled asset page; any other position
			// does nothing.
			switch (position) {
			case 0:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/a/huandeng/") ;
				break;
			case 1:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/a/redian/") ;
				break;
			case 2:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/guanzhu/") ;
				break;
			case 3:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/guanchashi/") ;
				break;
			case 4:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/a/waimei/") ;
				break;
			case 5:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/fangwu/") ;
				break;
			case 6:
				UIHelper.showNewBlogHtml3(view.getContext(), "2", "http://m.xinjunshi.com/zhanyi/") ;
				break;
			case 7:
				UIHelper.showSetting(NineGrid.this);
				break;
			case 8:
				UIHelper.showWebViewTao(view.getContext() , "file:///android_asset/hao.htm");
				break;
			}
		}
	}
}
