/*
 * Open base activity that decides where a launch goes next (dashboard, onboarding or a
 * subscription screen) and also offers Google sign-in, a storage permission request, PDF export, a
 * result menu, feedback and an in-app review prompt. The launch path runs fetchPlans, then
 * onPlanFetchedSuccessfully or onPlanFetchedFail, then manageRedirection and freeUserRedirection;
 * on the ad branch it goes on through manageRedirectWithAds, initializeUMPSDK, initializeMobileSDK
 * and appOpenAds, whose result picks the next screen. Several lateinit fields are filled by one
 * step and read by a later one, so the call order matters. Sign-in runs from the dialog through
 * startActivityForResult and onActivityResult into a Firebase credential and a user record.
 */
package com.ai.app.lib_main_android_v2.activity

import Modder.Hub

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.ads.AdmobAppOpenAdHelper
import com.ai.app.lib_cmn_android_v2.ads.AppOpenAdActivity
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.UserDetail
import com.ai.app.lib_cmn_android_v2.listener.RemoteConfigListener
import com.ai.app.lib_cmn_android_v2.plans.ProPlans
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_cmn_android_v2.subscription.BillingManager
import com.ai.app.lib_cmn_android_v2.subscription.SyncPlans
import com.ai.app.lib_main_android_v2.PdfHelperClass
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

import unnamed.FirebaseHelperClass

/**
 * Implements SyncPlans.SyncPlanCallBack so that this activity receives the plan-loading result
 * that fetchPlans starts.
 */
open class BaseActivity : AppCompatActivity(), SyncPlans.SyncPlanCallBack {
    /**
     * Set to this in onCreate; any member that reads it before onCreate throws because it is
     * lateinit.
     */
    lateinit var activity: Activity
    lateinit var sharedPref: SharedPref
    /**
     * The property already has a JVM getter named getActivity, so this explicit function is
     * renamed for the JVM to avoid a signature clash; Java callers see it as activityRef.
     */
    @JvmName("activityRef") fun getActivity(): Activity = activity
    /**
     * Same clash as above, so the JVM name becomes sharedPrefRef.
     */
    @JvmName("sharedPrefRef") fun getSharedPref(): SharedPref = sharedPref
    lateinit var pdfHelperClass: PdfHelperClass

    /**
     * Assigned only in startGoogleSignIn, so handleResult and handleFirebaseUserLogic depend on a
     * sign-in having been started first.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Stored by showSignInDialog and called from the sign-in result handlers; those handlers
     * assume the dialog was shown first.
     */
    private lateinit var googleSigninCallbacks: FirebaseHelperClass.GoogleSigninCallbacks
    /**
     * The sign-in dialog created by showSignInDialog; handleFirebaseUserLogic dismisses it after
     * the user record is fetched.
     */
    private lateinit var dialog: Dialog
    /**
     * Parsed from shared preferences in manageRedirection; manageRedirectionWithoutAds reads it,
     * so that method depends on manageRedirection having run.
     */
    private lateinit var userDetail: UserDetail
    private lateinit var consentInformation: ConsentInformation
    /**
     * Created fresh by manageRedirectWithAds before consent is requested; it lets
     * initializeMobileSDK load the app-open ad only once per ad flow.
     */
    private lateinit var isMobileSDKInitialize: AtomicBoolean
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Zero seconds as the minimum fetch interval, so every fetchAndActivate call may go to the
     * server instead of using a cached result.
     */
    private var REMOTE_CONFIG_FETCH_INTERVAL: Long = 0
    /**
     * Request code that onRequestPermissionsResult matches to tell the storage request apart from
     * others.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 1001
    /**
     * Set by requestStoragePermission and called when the permission is already held or is granted
     * in the result.
     */
    private lateinit var storagePermissionCallbacks: StoragePermissionCallbacks
    /**
     * Set only by the success callback; once true, later plan callbacks no longer trigger a
     * redirect.
     */
    private var isPlanFetched = false
    /**
     * Request code for the Google sign-in intent; onActivityResult passes only results with this
     * code on to handleResult.
     */
    private val Req_Code: Int = 123
    /**
     * Holds the remote-config defaults read from assets by fetchRemoteConfig.
     */
    private lateinit var jsonFromAsset: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called with this activity before super.onCreate runs.
        Hub.Mod(this)
        super.onCreate(savedInstanceState)
        // These fields have to be set here, before any other member of this class uses them;
        // PdfHelperClass and FirebaseHelperClass get the activity, and FirebaseHelperClass also
        // gets the lifecycle scope.
        activity = this
        sharedPref = SharedPref(this)
        pdfHelperClass = PdfHelperClass(activity)
        firebaseHelperClass = FirebaseHelperClass(activity, lifecycleScope)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; calling registerForActivityResult later in the lifecycle
     * would throw.
     */
    private val appOpenAdLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK from the ad screen moves on; onboarding already seen leads to a
            // subscription screen, otherwise onboarding. Any other result code opens nothing.
            if (sharedPref.isOnBoardingShown()) {
                // The app name decides which of the two SubscriptionActivity classes is used;
                // openPaywallPage makes the same choice.
                if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Utils.startActivity(
                        activity,
                        SubscriptionActivity::class.java, true
                    )

                } else {
                    Utils.startActivity(
                        activity,
                        com.ai.app.course.SubscriptionActivity::class.java, true
                    )
                }
            } else {
                Utils.startActivity(
                    this,
                    ONBActivity::class.java, true
                )
            }
        }
    }

    /**
     * Launches the app-open ad screen through appOpenAdLauncher, whose callback picks the next
     * screen.
     */
    fun appOpenAds() {
        val intent = Intent(this, AppOpenAdActivity::class.java)
        appOpenAdLauncher.launch(intent)
    }


    /**
     * With premium enabled, plans are loaded through SyncPlans and redirection waits for its
     * callback; with premium off, redirection happens at once.
     */
    fun fetchPlans() {
        if (resources.getBoolean(R.bool.enable_premium)) {
            AnalyticsHelper.getInstance()
                .logEvent("event_app_fetching_plans_", null)
            SyncPlans(activity, this).initBillingClient()
        } else {
            manageRedirection()
        }
    }

    /**
     * Guarded by isPlanFetched so a repeated success callback does not store plans or start a
     * second redirect.
     */
    override fun onPlanFetchedSuccessfully(productDetailsList: MutableList<ProductDetails>) {
        if (!isPlanFetched) {
            isPlanFetched = true
            AnalyticsHelper.getInstance()
                .logEvent("event_app_fetching_plans_success", null)
            // Stores the fetched product list in the shared ProPlans holder before redirecting.
            ProPlans.planDetails = productDetailsList
            manageRedirection()
        }
    }

    /**
     * A failed plan load still redirects, so the user is never left on this screen; the error text
     * is logged with the event.
     */
    override fun onPlanFetchedFail(s: String) {
        if (!isPlanFetched) {
            AnalyticsHelper.getInstance().logEvent(
                "event_app_fetching_plans_failed",
                mutableMapOf(
                    "error" to s
                )
            )
            manageRedirection()
        }
    }


    /**
     * Runs after Firebase accepted the Google credential: saves the UID and signed-in flag, then
     * fetches or creates the user record; the outcome is passed on through googleSigninCallbacks.
     */
    private fun handleFirebaseUserLogic() {
        Log.d("<<<>>>", "3")
        // currentUser is non-null right after a successful signInWithCredential, which is the only
        // caller path.
        sharedPref.firebaseUID(firebaseAuth.currentUser!!.uid)
        sharedPref.isUserSignIn(true)

        // A new local helper shadows the field of the same name for this call.
        val firebaseHelperClass = FirebaseHelperClass(activity, lifecycleScope)
        firebaseHelperClass.fetchAndInsertUserIfNotFound(firebaseAuth,
            object : FirebaseHelperClass.FirebaseUserCallBacks {
                override fun onSuccessUserFetch() {
                    // Only the success path dismisses the sign-in dialog; on failure it stays
                    // open.
                    dialog.dismiss()
                    Toast.makeText(activity, "Sign in , Successful", Toast.LENGTH_LONG).show()
                    googleSigninCallbacks.onSignSuccess()
                }

                override fun onUserFetchFail() {
                    googleSigninCallbacks.onSignFail()
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Loads an asset JSON as the default value of a single remote-config key, fetches and
     * activates remote config, then saves that key's string to shared preferences and reports the
     * result to the listener.
     */
    fun fetchRemoteConfig(remoteConfigListener: RemoteConfigListener) {
        AnalyticsHelper.getInstance().logEvent("event_app_firebase_fetching", null)

        // Setup the Firebase Remote Config
        val firebaseRemoteConfigInstance: FirebaseRemoteConfig = Firebase.remoteConfig

        // Load json file and set default values
        this@BaseActivity.jsonFromAsset = CmnUtils.loadJSONFromAsset(
            activity,
            resources.getString(R.string.remote_config_key_name)
        )!!

        // The whole JSON string is one default value under the key named by
        // R.string.remote_config_key_name; if the server has no value for that key, getString
        // later returns this default.
        firebaseRemoteConfigInstance.setDefaultsAsync(
            mapOf(getString(R.string.remote_config_key_name) to jsonFromAsset)
        )

        // Set Remote Config settings
        val configSettings = remoteConfigSettings {
            // Uses the zero interval from REMOTE_CONFIG_FETCH_INTERVAL.
            minimumFetchIntervalInSeconds = REMOTE_CONFIG_FETCH_INTERVAL
        }
        firebaseRemoteConfigInstance.setConfigSettingsAsync(configSettings)

        // Fetch the Remote Config values
        firebaseRemoteConfigInstance.fetchAndActivate()
            .addOnCompleteListener(this@BaseActivity) { task ->
                if (task.isSuccessful) {
                    // Reads the activated value under the same key that the defaults used.
                    val defaultRemoteConfigJsonValue: String = firebaseRemoteConfigInstance.getString(
                        getString(R.string.remote_config_key_name)
                    )
                    // Saved as one JSON string in shared preferences for other screens to read.
                    sharedPref.remoteConfigValues(defaultRemoteConfigJsonValue)
                    remoteConfigListener.onRemoteConfigSuccess()

                } else {
                    // On failure the listener gets only the exception message as text.
                    remoteConfigListener.onRemoteConfigFailed(task.exception!!.message.toString())
                }
            }

    }

    /**
     * Requests the consent status through the User Messaging Platform, shows the form when the SDK
     * requires it, then starts the ad SDK; both the success and the failure path end in
     * initializeMobileSDK. manageRedirectWithAds must run first so that isMobileSDKInitialize
     * exists.
     */
    fun initializeUMPSDK() {
        AnalyticsHelper.getInstance().logEvent("event_ad_sdk_initialize_start", null)
        // Building consent information parameters
        val params = ConsentRequestParameters
            .Builder()
            .build()
        // Setting ConsentInformation instance
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Ask for consent using  requestConsentInfoUpdate method of ConsentInformation object
        this.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            OnConsentInfoUpdateSuccessListener {
                // The consent form shows only if the SDK says it is required. The completion
                // callback then always initializes ads, whatever the user chose. The failure
                // listener below logs and then initializes ads the same way.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_ad_sdk_initialize_completed", null)
                    initializeMobileSDK()
                }
            },
            OnConsentInfoUpdateFailureListener { error ->
                Log.w(
                    "<<<>>>",
                    error.errorCode.toString() + ": " + error.message
                )
                // An error in the consent update does not block ads or redirection; the app
                // continues with initializeMobileSDK.
                initializeMobileSDK()
            })
    }


    /**
     * The first call in an ad flow flips the flag from false to true and loads the app-open ad;
     * any later call in the same flow finds true and redirects without ads. For example, if
     * consent success and failure both arrived, the first loads the ad and the second redirects
     * directly.
     */
    private fun initializeMobileSDK() {
        if (!isMobileSDKInitialize.getAndSet(true)) {
            AdmobAppOpenAdHelper.getInstance().loadAd(
                activity,
                object : AdmobAppOpenAdHelper.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        // After the ad helper reports completion, the ad screen is launched
                        // through appOpenAdLauncher.
                        appOpenAds()
                    }
                })

        } else {
            manageRedirectionWithoutAds()
        }
    }

    /**
     * Premium users go to the dashboard; other users go to the paywall if onboarding was seen,
     * otherwise to onboarding. It reads userDetail, so manageRedirection must have run first.
     */
    fun manageRedirectionWithoutAds() {
        if (userDetail.isPremium) {
            AnalyticsHelper.getInstance()
                .logEvent("event_app_splash_redirect_dashboard", null)
            Utils.startActivity(activity, DashboardActivity::class.java, true)
        } else {
            if (sharedPref.isOnBoardingShown()) {
                AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_paywall", null)
                openPaywallPage()

            } else {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_splash_redirect_on_boarding", null)
                Utils.startActivity(activity, ONBActivity::class.java, true)
            }

        }
    }

    /**
     * Each ad flow starts with a new false flag, so initializeMobileSDK may load the ad once for
     * this flow.
     */
    fun manageRedirectWithAds() {
        isMobileSDKInitialize = AtomicBoolean(false)
        initializeUMPSDK()
    }

    /**
     * Premium users are sent to the dashboard directly; for everyone else purchases are restored
     * first, and both the restored and the failed outcome continue to freeUserRedirection.
     */
    private fun manageRedirection() {
        // The stored user details must parse as UserDetail; the cast throws if the parse result is
        // anything else.
        userDetail = CmnUtils.stringToObject(
            sharedPref.userDetails(),
            UserDetail::class.java
        ) as UserDetail
        if (userDetail.isPremium){
            AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_dashboard",null)
            Utils.startActivity(activity, DashboardActivity::class.java, true)
        }else {
            val billingManager = BillingManager(activity, lifecycleScope)
            billingManager.initBillingClient(object :
                BillingManager.BillingManagerCallback {
                override fun onPlanRestored() {
                    freeUserRedirection()
                }

                override fun onPlanRestoreFail() {
                    freeUserRedirection()
                }

            })
        }
    }


    /**
     * Chooses the screen for a non-premium user from three flags. Onboarding seen with ads on goes
     * to the ad flow; with ads off it goes to the paywall if premium is on, else to the dashboard.
     * Onboarding not seen goes to the ad flow if ads are on, else to onboarding. Example:
     * onboarding seen, enable_ads false, enable_premium true opens the paywall.
     */
    private fun freeUserRedirection() {
        if (sharedPref.isOnBoardingShown()) {
            AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_paywall",null)
            if (resources.getBoolean(R.bool.enable_ads)) {
                manageRedirectWithAds()
            } else {
                if (resources.getBoolean(R.bool.enable_premium)) {
                    openPaywallPage()
                } else {
                    AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_dashboard",null)
                    Utils.startActivity(activity, DashboardActivity::class.java, true)
                }
            }
        } else {
            AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_on_boarding",null)
            if (resources.getBoolean(R.bool.enable_ads)) {
                manageRedirectWithAds()
            } else {
                AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_on_boarding",null)
                Utils.startActivity(activity, ONBActivity::class.java, true)
            }
        }
    }


    /**
     * Asks the Play review API for a review flow and launches it; the API does not report whether
     * the user reviewed, so only the request failure is logged.
     */
    fun rateUsDialog() {
        // Create an instance of ReviewManager
        val manager = ReviewManagerFactory.create(activity)

        // Request a review flow
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_rating_shown", null)
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                // launchReviewFlow gets the ReviewInfo from this request; the flow's own
                // completion is ignored.
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The result of the review flow is not used
                }
            } else {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_rating_shown_failed",
                    mutableMapOf(
                        "error" to task.exception!!.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Callbacks for requestStoragePermission; permissionGranted runs when the permission is
     * already held or just granted.
     */
    interface StoragePermissionCallbacks {
        fun permissionGranted()
        fun permissionAborted()
    }

    /**
     * Handles only the storage request code. A grant triggers permissionGranted; a denial or an
     * empty result (a cancelled request) shows a toast and records the decline.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The flag is set on every denial, so the first denial only records it and a
                // second denial opens this app's system settings page, where the permission can be
                // turned on by hand.
                if (sharedPref.isStorageDecline()) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    // Added because the settings page is opened from a permission-result callback;
                    // the settings screen runs in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                sharedPref.isStorageDecline(true)
                // permission denied
                Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show()
            } else {
                // permission granted
                Toast.makeText(activity, "Permission granted!", Toast.LENGTH_SHORT).show()
                storagePermissionCallbacks.permissionGranted()
            }
        }
    }

    /**
     * Calls permissionGranted at once if the permission is held; otherwise it starts the system
     * request, with an extra explanatory toast when Android says a rationale should be shown. The
     * answer arrives in onRequestPermissionsResult.
     */
    private fun requestPermission(permission: String) {
        val hasPermission = ContextCompat.checkSelfPermission(
            activity, permission
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            storagePermissionCallbacks.permissionGranted()
        } else {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, permission
            )
            if (shouldShowRationale) {
                Toast.makeText(activity, "Permission is needed for accessing storage.", Toast.LENGTH_SHORT)
                    .show()
                ActivityCompat.requestPermissions(
                    activity, arrayOf(permission), STORAGE_PERMISSION_REQUEST_CODE
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(permission), STORAGE_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Stores the callbacks before requesting, since both requestPermission and
     * onRequestPermissionsResult call them.
     */
    fun requestStoragePermission(storagePermissionCallbacks: StoragePermissionCallbacks) {
        this.storagePermissionCallbacks = storagePermissionCallbacks
        val permission: String
        // From Android 13 (API 33) on, the media permission replaces the storage write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_VIDEO
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestPermission(permission)
    }

    /**
     * On Android 12 (API 31) and later, the PDF is built without asking for a permission; on API
     * 30 and below, storage permission is requested first, which there resolves to
     * WRITE_EXTERNAL_STORAGE.
     */
    fun createTextToPdf(operation: String, contentGenerate: String, language: String, imgLink: String) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // pdfHelperClass.init is called from a coroutine in lifecycleScope, which is cancelled
            // when the activity is destroyed.
            lifecycleScope.launch {
                pdfHelperClass.init(operation, contentGenerate, language, imgLink)
            }
        } else {
            requestStoragePermission(object : StoragePermissionCallbacks {
                override fun permissionGranted() {
                    lifecycleScope.launch {
                        pdfHelperClass.init(operation, contentGenerate, language, imgLink)
                    }
                }

                override fun permissionAborted() {
                }

            })
        }
    }

    /**
     * Same permission gate as the single-text overload, but builds the document from a list of
     * chapters.
     */
    fun createTextToPdf(
        chapterList: MutableList<ChapterDetails>,
        operation: String,
        language: String,
    ) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            lifecycleScope.launch {
                pdfHelperClass.init(chapterList, operation, language)
            }
        } else {
            requestStoragePermission(object : StoragePermissionCallbacks {
                override fun permissionGranted() {
                    lifecycleScope.launch {
                        pdfHelperClass.init(chapterList, operation, language)
                    }
                }

                override fun permissionAborted() {

                }

            })

        }
    }

    /**
     * Same permission gate; forwards the chapters to the four-argument init with an empty string
     * as the last argument.
     */
    fun createTextToPdf(
        chapterList: MutableList<ChapterDetails>,
        operation: String,
        language: String,
        appName: String,
    ) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            lifecycleScope.launch {
                pdfHelperClass.init(chapterList, operation, language, "")
            }
        } else {
            requestStoragePermission(object : StoragePermissionCallbacks {
                override fun permissionGranted() {
                    lifecycleScope.launch {
                        pdfHelperClass.init(chapterList, operation, language, "")
                    }
                }

                override fun permissionAborted() {

                }

            })
        }
    }

    /**
     * Clears the whole fragment back stack, then shows the new fragment in the container without
     * adding it to the back stack.
     */
    fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // popBackStack is queued before this transaction is committed, so it runs first and the
        // stack is empty when the replace takes effect.
        fragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        fragmentTransaction.replace(containerViewId, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Opens one of the two SubscriptionActivity classes depending on the app name and finishes
     * this activity, as every Utils.startActivity call here passes true.
     */
    fun openPaywallPage() {
        AnalyticsHelper.getInstance().logEvent("event_app_splash_redirect_paywall",null)
        if (getString(R.string.app_name) == "AI E-Book Generator") {
            Utils.startActivity(activity, SubscriptionActivity::class.java, true)

        } else {
            Utils.startActivity(activity, com.ai.app.course.SubscriptionActivity::class.java, true)
        }
   }


   /**
    * Shows a non-cancelable login dialog; its Google button starts sign-in and its back button
    * only dismisses it. The callbacks and the dialog are stored in fields for the result handlers.
    */
   fun showSignInDialog(googleSigninCallbacks: FirebaseHelperClass.GoogleSigninCallbacks) {
       this.googleSigninCallbacks = googleSigninCallbacks
       dialog = Dialog(activity)
       val rootView = LayoutInflater.from(activity).inflate(R.layout.login_dialog, null)
       dialog.setContentView(rootView)
       dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
       // Outside taps and the back key do not close the dialog; only imgBack or a successful
       // sign-in does.
       dialog.setCancelable(false)
       // Set dialog margins
       val displayMetrics = this.resources.displayMetrics
       // Converts 20 dp to pixels for the current density; at density 2.0, for example, 20 dp
       // becomes 40 px.
       val dialogPadding =
           TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, displayMetrics).toInt()
       // The view was inflated without a parent, so it has layout params only after
       // setContentView; this read must stay below that call or the cast fails.
       val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
       layoutParams.setMargins(dialogPadding, dialogPadding, dialogPadding, dialogPadding)
       rootView.layoutParams = layoutParams

       // Initialize UI elements
       val imgGoogle: AppCompatImageView = rootView.findViewById(R.id.imgGoogle)
       val imgBack: AppCompatImageView = rootView.findViewById(R.id.imgBackBtn)

       // Set click listeners
       imgGoogle.setOnClickListener {
           AnalyticsHelper.getInstance().logEvent("event_app_google_signin_pressed",null)
           this.startGoogleSignIn()
       }

       imgBack.setOnClickListener {
           dialog.dismiss()
       }


       dialog.show()
   }

    /**
     * Builds options that ask for an ID token for the web client ID and the email, creates the
     * sign-in client and the Firebase instance, then opens the Google account picker.
     */
    private fun startGoogleSignIn() {
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        firebaseAuth = FirebaseAuth.getInstance()
        signInGoogle()
    }

    /**
     * Uses startActivityForResult with Req_Code, so the account comes back in onActivityResult and
     * not through appOpenAdLauncher.
     */
    private fun signInGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, Req_Code)
    }

    /**
     * Only sign-in results are handled here; other request codes are passed to super only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Req_Code) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled; that path reports
     * onSignFail. A successful account's ID token is exchanged for a Firebase credential, and on
     * Firebase success the user record is loaded.
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            // A null account leads to no callback, so the sign-in dialog stays open.
            if (account != null) {
                val authCredential = GoogleAuthProvider.getCredential(account.idToken, null)
                firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_google_signin_success",
                            mutableMapOf(
                                "email" to firebaseAuth.currentUser!!.email.toString()
                            )
                        )
                        handleFirebaseUserLogic()

                    } else {
                        // Sign Fail
                        googleSigninCallbacks.onSignFail()
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_google_signin_failed",
                            mutableMapOf(
                                "error" to task.exception!!.message.toString()
                            )
                        )
                        Toast.makeText(
                            activity,
                            "Authentication Failed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: ApiException) {
            googleSigninCallbacks.onSignFail()
            AnalyticsHelper.getInstance().logEvent("event_app_google_signin_failed",
                mutableMapOf("error" to e.message.toString()))

        }
    }

    /**
     * Shows the result overflow menu: copy, share, PDF and DOC export, feedback, and an input item
     * that is visible only when showInputOption is true and closes this activity.
     */
    fun openDotMenu(
        imgDotHeader: AppCompatImageView,
        contentGenerate: String,
        language: String,
        imgLink: String,
        showInputOption: Boolean
    ) {
        val popupMenu = PopupMenu(this, imgDotHeader)

        popupMenu.menuInflater.inflate(R.menu.result_dot_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.iInput).isVisible = showInputOption
        // Returning true marks the item as handled; unknown items return false so the menu does
        // not consume them.
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.iCopy -> Utils.copyText(activity, contentGenerate, "event_app_text_copy_menu_click")
                R.id.iShare -> Utils.shareText(activity, contentGenerate, "event_app_text_share_menu_click")
                R.id.iInput -> finish()

                R.id.iPdf -> {
                    AnalyticsHelper.getInstance().logEvent("event_app_create_pdf_pressed",null)
                    // The operation string selects PDF here and DOC below; both go through the
                    // same single-text createTextToPdf.
                    createTextToPdf("savePdf", contentGenerate, language, imgLink)
                }
                R.id.iDoc -> {
                    AnalyticsHelper.getInstance().logEvent("event_app_create_doc_pressed",null)
                    createTextToPdf("saveDoc", contentGenerate, language, imgLink)
                }

                R.id.iFeedback -> {
                    AnalyticsHelper.getInstance().logEvent("event_app_menu_feedback_press",null)
                    // Feedback needs a signed-in user; otherwise the sign-in dialog is shown, and
                    // a successful sign-in marks history as changed, not opening the feedback
                    // sheet.
                    if (sharedPref.isUserSignIn()) {
                        showReportBottomSheet()
                    } else {
                        showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks{
                            override fun onSignSuccess() {
                                HistoryFrag.setHistoryChanged(true)
                            }

                            override fun onSignFail() {

                            }
                        })
                    }
                }

                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popupMenu.show()

    }


   /**
    * Bottom sheet for a free-text report; a non-empty comment closes the sheet and is saved
    * through firebaseHelperClass.insertFeedback.
    */
   fun showReportBottomSheet() {
       val dialog = BottomSheetDialog(activity)
       val rootView = LayoutInflater.from(activity)
           .inflate(R.layout.dialog_report, null)
       val etComment = rootView.findViewById<TextInputEditText>(R.id.etComment)
       val btnSubmit = rootView.findViewById<AppCompatButton>(R.id.btnSubmit)
       val imgCross = rootView.findViewById<AppCompatImageView>(R.id.imgCross)

       dialog.setContentView(rootView)

       // Set click listeners
       btnSubmit.setOnClickListener {
           // isNotEmpty counts spaces, so a comment of two spaces is accepted and submitted.
           if (etComment.text.toString().isNotEmpty()) {
               dialog.dismiss()
               Toast.makeText(activity, "Submitted", Toast.LENGTH_SHORT)
                   .show()
               // Uses the helper created in onCreate, not a new one as in handleFirebaseUserLogic.
               firebaseHelperClass.insertFeedback(etComment.text.toString())
           } else {
               Toast.makeText(
                   activity,
                   "Please write review",
                   Toast.LENGTH_SHORT
               )
                   .show()
           }
       }
       imgCross.setOnClickListener {
           dialog.dismiss()
       }
       dialog.show()
   }
}
