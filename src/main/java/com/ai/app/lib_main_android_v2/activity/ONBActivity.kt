/*
 * Shows onboarding key points from a string-array resource as a list, and on the button press
 * moves the user on. Pressing the button logs an analytics event, saves the current date and marks
 * onboarding as shown, then picks the next screen. If enable_premium is true, one of two
 * subscription screens opens, chosen by the app name; otherwise the dashboard opens.
 */
package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.adapter.ONBKeyPointsAdapter
import com.ai.app.lib_main_android_v2.utilities.Utils

class ONBActivity : BaseActivity(), View.OnClickListener {
    private lateinit var btnOnb: AppCompatButton
    private lateinit var rbOnb: RecyclerView
    private lateinit var onbKeyPointsAdapter: ONBKeyPointsAdapter

    private fun init(){
        btnOnb = findViewById(R.id.btnOnb)
        rbOnb = findViewById(R.id.rbOnb)
        btnOnb.setOnClickListener(this)
        setAdapter()
    }

    private fun setAdapter(){
        // The resource array is copied into a mutable list, which is handed to the adapter.
        val keyPointsList = resources.getStringArray(R.array.onb_keypoint).toMutableList()

        onbKeyPointsAdapter = ONBKeyPointsAdapter(keyPointsList,activity)
        val mLayoutManager = LinearLayoutManager(activity)
        rbOnb.layoutManager = mLayoutManager
        rbOnb.adapter = onbKeyPointsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onbactivity)
        AnalyticsHelper.getInstance().logEvent("event_app_on_boarding_shown",null)
        init()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnOnb->{
                AnalyticsHelper.getInstance().logEvent("event_app_on_boarding__button_pressed",null)
                // The date and onboarding flag are saved before navigating, so they are stored
                // whichever screen comes next.
                sharedPref.savedDate(CmnUtils.getCurrentDate())
                sharedPref.isOnBoardingShown(true)
                if (resources.getBoolean(R.bool.enable_premium)){
                    // Only an exact match on the app name string picks the common library's
                    // subscription screen; any other name uses the course module's one.
                    if (getString(R.string.app_name).equals("AI E-Book Generator")){
                        Utils.startActivity(activity, com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity::class.java,true)
                    } else
                     Utils.startActivity(activity, com.ai.app.course.SubscriptionActivity::class.java, true)
                }
                else
                    Utils.startActivity(activity,DashboardActivity::class.java,true)

            }
        }
    }
}
