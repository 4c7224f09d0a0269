/*
 * Builds the settings screen and keeps its account and membership controls in step with the
 * sign-in and premium flags read from sharedPref. onCreateView inflates the layout and hands it to
 * init, which binds every lateinit view, registers this fragment as the single click listener,
 * creates the Firebase, history and chapter helpers, and sets the initial visibility and labels.
 * onClick routes each tap by view id to sharing, subscription, rating, restore, contact, sign-in,
 * sign-out, privacy or navigation actions. Signing out clears the stored user fields, signs out of
 * FirebaseAuth and calls deleteAllHistory on both services. Account deletion runs only after a
 * dialog where the user types an exact confirmation word.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.subscription.BillingManager
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.FirebaseHelperClass

/**
 * Implements both service callback interfaces because init passes this fragment as the receiver
 * when constructing HistoryService and ChapterService.
 */
class SettingsFrag : BaseFrag(), View.OnClickListener, HistoryService.HistoryCallbacks, ChapterService.ChapterCallbacks {
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgUser: CircleImageView
    private lateinit var imgLogout: AppCompatImageView
    private lateinit var llPremium: LinearLayoutCompat
    private lateinit var llShareApp: LinearLayoutCompat
    private lateinit var llPrivacyPolicy: LinearLayoutCompat
    private lateinit var llRateUs: LinearLayoutCompat
    private lateinit var llContactUs: LinearLayoutCompat
    private lateinit var llRestorePur: LinearLayoutCompat
    private lateinit var llLogin: LinearLayoutCompat
    private lateinit var llDeleteAcc: LinearLayoutCompat
    private lateinit var llManageSubs: LinearLayoutCompat
    private lateinit var txtUserName: AppCompatTextView
    private lateinit var txtMembership: AppCompatTextView
    private lateinit var historyService: HistoryService
    private lateinit var chapterService: ChapterService
    /**
     * Root view from onCreateView; init reads it, so it must be assigned before init runs.
     */
    private lateinit var view: View
    /**
     * Calls deleteAllHistory on both services, so historyService and chapterService must already
     * have been created by init.
     */
    private fun deleteHistory() {
        historyService.deleteAllHistory()
        chapterService.deleteAllHistory()
    }

    /**
     * handleAccountDel receives the UID before handleLogout runs, because handleLogout sets
     * firebaseUID to an empty string; swapping these two calls would pass the cleared value. The
     * loader is shown before both calls and dismissed after them.
     */
    private fun handleAccountDeletion() {
        CmnUtils.showOutlineLoader(mActivity)
        handleAccountDel(sharedPref.firebaseUID())
        handleLogout()
        CmnUtils.dismissOutlineLoader()
    }

    /**
     * Shared by the logout icon and account deletion: the sign-in and history-sync flags are set
     * to false and the stored UID, name, email and photo URL are set to empty strings. The header
     * then switches back to the signed-out layout, with only the login row visible.
     */
    private fun handleLogout() {
        AnalyticsHelper.getInstance().logEvent("event_app_google_logout_success", null)
        Toast.makeText(activity, "Logout Successfully", Toast.LENGTH_SHORT).show()
        sharedPref.isUserSignIn(false)
        sharedPref.isHistorySync(false)
        sharedPref.firebaseUID("")
        sharedPref.userFullName("")
        sharedPref.userEmail("")
        sharedPref.userPhotoURL("")
        imgUser.visibility = View.GONE
        txtUserName.visibility = View.GONE
        imgLogout.visibility = View.GONE
        llLogin.visibility = View.VISIBLE
        llDeleteAcc.visibility = View.GONE
        // Firebase sign-out and history deletion run after the local state and views are reset.
        val auth: FirebaseAuth = FirebaseAuth.getInstance()
        auth.signOut()
        deleteHistory()
    }

    private fun init() {
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        txtHeader = view.findViewById(R.id.txtHeader)
        txtUserName = view.findViewById(R.id.txtUserName)
        imgUser = view.findViewById(R.id.imgUser)
        txtMembership = view.findViewById(R.id.txtMembership)
        llRateUs = view.findViewById(R.id.llRateUs)
        llContactUs = view.findViewById(R.id.llContactUs)
        llShareApp = view.findViewById(R.id.llShareApp)
        llPrivacyPolicy = view.findViewById(R.id.llPrivacyPolicy)
        llManageSubs = view.findViewById(R.id.llManageSubs)
        llRestorePur = view.findViewById(R.id.llRestorePur)
        llLogin = view.findViewById(R.id.llLogin)
        llDeleteAcc = view.findViewById(R.id.llDeleteAcc)
        imgLogout = view.findViewById(R.id.imgLogout)
        llPremium = view.findViewById(R.id.llPremium)

        imgBackHeader.setOnClickListener(this)
        llPrivacyPolicy.setOnClickListener(this)
        llRateUs.setOnClickListener(this)
        llShareApp.setOnClickListener(this)
        llContactUs.setOnClickListener(this)
        llManageSubs.setOnClickListener(this)
        llRestorePur.setOnClickListener(this)
        llLogin.setOnClickListener(this)
        llDeleteAcc.setOnClickListener(this)
        imgLogout.setOnClickListener(this)
        llPremium.setOnClickListener(this)
        // The three helpers are bound to this fragment's lifecycleScope, and onClick and
        // handleLogout use them, so init has to finish before they are called.
        firebaseHelperClass = FirebaseHelperClass(mActivity, lifecycleScope)
        historyService = HistoryService(mActivity, lifecycleScope, this)
        chapterService = ChapterService(mActivity, lifecycleScope, this)
        // Signed-in users see logout and delete-account instead of login, plus their stored name
        // and photo; signed-out users have those profile views hidden.
        if (sharedPref.isUserSignIn()) {
            imgLogout.visibility = View.VISIBLE
            llDeleteAcc.visibility = View.VISIBLE
            llLogin.visibility = View.GONE
            txtUserName.text = sharedPref.userFullName()
            Glide.with(mActivity).load(sharedPref.userPhotoURL()).into(imgUser)

        } else {
            imgLogout.visibility = View.GONE
            llDeleteAcc.visibility = View.GONE
            llLogin.visibility = View.VISIBLE
            txtUserName.visibility = View.GONE
            imgUser.visibility = View.GONE
        }
        // The advance check comes first and depends only on productID, so a productID such as
        // "sub_advance_monthly" shows "Advance" even when isPremium() is false. A premium user
        // whose productID lacks the case-sensitive substring "advance" shows "Basic", and everyone
        // else shows "Free".
        if (sharedPref.productID().contains("advance")) {
            txtMembership.text = "Advance"
        } else if (sharedPref.isPremium()) {
            txtMembership.text = "Basic"
        } else {
            txtMembership.text = "Free"
        }
        txtHeader.text = "Settings"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llShareApp -> {
                Utils.shareApp(mActivity, "")
            }

            R.id.llPremium -> {
                // The target screen depends on the app_name string resource. An exact match opens
                // the common-library SubscriptionActivity, and any other name opens the course
                // SubscriptionActivity.
                val intent: Intent = if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Intent(mActivity, SubscriptionActivity::class.java)
                } else {
                    Intent(
                        mActivity, com.ai.app.course.SubscriptionActivity::class.java
                    )
                }
                // Both targets receive the same extras: "basic" under intent_value and true under
                // all_plans.
                intent.putExtra("intent_value", "basic")
                intent.putExtra("all_plans", true)
                mActivity.startActivity(intent) // Start the activity

            }

            R.id.llRateUs -> {
                launchMarket()
            }

            R.id.imgLogout -> {
                handleLogout()
            }

            R.id.llDeleteAcc -> {
                showDeleteAccountDialog()
            }

            // Swaps HomeFrag into flFragment and checks the Home item in the bottom navigation.
            // The as? cast gives null when the host is not a DashboardActivity, so in that case
            // only the fragment swap happens.
            R.id.imgBackHeader -> {
                replaceFragment(R.id.flFragment, HomeFrag())
                val bottomNavigationView = (activity as? DashboardActivity)?.bottomNavigationView
                bottomNavigationView?.menu?.findItem(R.id.iHome)?.isChecked = true
            }

            R.id.llManageSubs -> {
                Utils.openPlayStoreSubscriptionPage(mActivity)
            }

            // Restore is attempted only when isPremium() is false, with a new BillingManager on
            // each tap. Both callbacks go through runOnUiThread, so the result toast is shown on
            // the UI thread whatever thread BillingManager calls back on.
            R.id.llRestorePur -> {
                if (!sharedPref.isPremium()) {
                    Toast.makeText(mActivity, "Restoring Purchase", Toast.LENGTH_SHORT).show()
                    BillingManager(mActivity, lifecycleScope).initBillingClient(
                        object : BillingManager.BillingManagerCallback {
                            override fun onPlanRestored() {
                                mActivity.runOnUiThread({ showPlanRestoredToast(this@SettingsFrag) })
                            }

                            override fun onPlanRestoreFail() {
                                mActivity.runOnUiThread(
                                    {
                                        showPlanRestoreFailedToast(
                                            this@SettingsFrag
                                        )
                                    })
                            }
                        },
                    )
                } else {
                    Toast.makeText(mActivity, "Plan is already activated", Toast.LENGTH_SHORT).show()
                }
            }

            // Contact needs a signed-in user. Otherwise the sign-in dialog opens, and on success
            // the header switches to the signed-in state so a second tap opens the report sheet.
            R.id.llContactUs -> {
                if (sharedPref.isUserSignIn()) {
                    showReportBottomSheet()
                } else {
                    // The success handler repeats the llLogin one, and onSignFail leaves the
                    // screen unchanged.
                    showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks {
                        override fun onSignSuccess() {
                            imgLogout.visibility = View.VISIBLE
                            llDeleteAcc.visibility = View.VISIBLE
                            llLogin.visibility = View.GONE
                            txtUserName.visibility = View.VISIBLE
                            imgLogout.visibility = View.VISIBLE
                            imgUser.visibility = View.VISIBLE
                            txtUserName.text = sharedPref.userFullName()
                            Glide.with(mActivity).load(sharedPref.userPhotoURL()).into(imgUser)
                        }

                        override fun onSignFail() {
                        }
                    })
                }
            }

            // After a successful sign-in, the stored name and photo URL are read again so the
            // header shows the new account.
            R.id.llLogin -> {
                showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks {
                    override fun onSignSuccess() {
                        imgLogout.visibility = View.VISIBLE
                        llDeleteAcc.visibility = View.VISIBLE
                        llLogin.visibility = View.GONE
                        txtUserName.visibility = View.VISIBLE
                        imgLogout.visibility = View.VISIBLE
                        imgUser.visibility = View.VISIBLE
                        txtUserName.text = sharedPref.userFullName()
                        Glide.with(mActivity).load(sharedPref.userPhotoURL()).into(imgUser)

                    }

                    override fun onSignFail() {
                    }

                })
            }

            R.id.llPrivacyPolicy -> {
                Utils.privacyPolicy(mActivity, "")
            }
        }
    }

    /**
     * view is assigned before init is called, since init looks up every child view through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_settings, container, false)
        init()
        return view
    }

    /**
     * Required by HistoryCallbacks; the fetched list is ignored on this screen.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {

    }

    /**
     * Required by ChapterCallbacks; the fetched chapters are ignored here.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
    }

    /**
     * Builds a cancelable confirmation dialog whose confirm button stays usable only while the
     * input matches exactly, and runs the full deletion when it is pressed.
     */
    fun showDeleteAccountDialog() {
        val dialogView: View = LayoutInflater.from(mActivity).inflate(R.layout.dialog_confirm_delete, null)
        val etConfirmationInput: TextInputEditText =
            dialogView.findViewById(R.id.etConfirmationInput)
        val btnConfirm: AppCompatButton = dialogView.findViewById(R.id.btnConfirm)

        val dialog: AlertDialog = AlertDialog.Builder(mActivity).setView(dialogView).setCancelable(true).create()

        // Only enable the confirm button once the user has typed "DELETE"
        etConfirmationInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The comparison is exact and case-sensitive, so "delete" or "DELETE " leaves the
                // button disabled and greyed out. Every edit re-checks the whole text, so changing
                // a matching entry turns the button off again.
                if (s.toString() == "DELETE") {
                    btnConfirm.isEnabled = true
                    btnConfirm.setBackgroundResource(R.drawable.bg_btn_rounded)
                    btnConfirm.setTextColor(Color.WHITE)
                } else {
                    btnConfirm.isEnabled = false
                    btnConfirm.setBackgroundResource(R.drawable.bg_btn_deactivate)
                    btnConfirm.setTextColor(Color.parseColor("#706E6E"))
                }
            }
        })

        // Set confirm button actions
        btnConfirm.setOnClickListener((object : View.OnClickListener{
            override fun onClick(v: View) {
                // The dialog is closed before handleAccountDeletion shows its own loader.
                dialog.dismiss()
                handleAccountDeletion()
            }
        }))
        dialog.show()
    }

    /**
     * Static toast helpers that take the fragment to reach its mActivity. The restore callbacks
     * call them with this@SettingsFrag, because inside the anonymous callback object this refers
     * to that object.
     */
    companion object {
        @JvmStatic fun showPlanRestoreFailedToast(frag: SettingsFrag) {
            Toast.makeText(frag.mActivity, "No Plans found", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun showPlanRestoredToast(frag: SettingsFrag) {
            Toast.makeText(frag.mActivity, "Plan Restored", Toast.LENGTH_SHORT).show()
        }
    }
}
