// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view): the base of the WeChat entry
// activities, which hands every intent it gets to handleIntent.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** Subclasses read the WeChat response here; this base does nothing with it. */
    protected void handleIntent(Intent intent) {
    }
}
