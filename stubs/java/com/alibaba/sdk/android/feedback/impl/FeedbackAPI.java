// Stand-in for the Alibaba Baichuan feedback SDK's
// com.alibaba.sdk.android.feedback.impl.FeedbackAPI (the SDK isn't served, and its feedback page
// is a web service not reachable here): init does nothing; openFeedbackActivity only logs that
// feedback is not available.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public class FeedbackAPI {

    public static void init(Application application) {
    }

    public static void openFeedbackActivity() {
        Log.i("FeedbackAPI", "feedback is not available here");
    }
}
