/*
 * A base Fragment that sets up shared preferences, an activity reference and a FirebaseHelperClass
 * in onCreate, then gives subclasses helpers for Google sign-in, the soft keyboard, the store
 * listing, a feedback sheet, account deletion and fragment swaps. Sign-in runs showSignInDialog,
 * then startGoogleSignIn and signInGoogle, then onActivityResult, handleResult and finally
 * handleFirebaseUserLogic. The callbacks object and dialog are stored as fields by
 * showSignInDialog and read at the later steps. Because these fields and firebaseAuth are
 * lateinit, each later step assumes the earlier ones have run.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import unnamed.FirebaseHelperClass

open class BaseFrag : Fragment() {
    // Request code to identify the sign-in request
    private val Req_Code = 123
    /**
     * Assigned only in startGoogleSignIn, so reading it before the first sign-in attempt throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Each showSignInDialog call replaces this, so success or failure is reported to the caller
     * that opened the dialog most recently.
     */
    private lateinit var googleSigninCallbacks: FirebaseHelperClass.GoogleSigninCallbacks
    lateinit var sharedPref: SharedPref
    lateinit var mActivity: Activity
    /**
     * Kotlin already generates getSharedPref and getMActivity for these public properties, so
     * these explicit getters need different JVM names or the two signatures would clash.
     */
    @JvmName("sharedPrefRef") fun getSharedPref(): SharedPref = sharedPref
    @JvmName("mActivityRef") fun getMActivity(): Activity = mActivity
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    /**
     * Holds the sign-in dialog so handleFirebaseUserLogic can dismiss it after a successful fetch;
     * showReportBottomSheet uses a local of the same name and never touches this field.
     */
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields back every helper below, so calling any helper before onCreate throws on
        // the unset lateinit fields.
        mActivity = requireActivity()
        sharedPref = SharedPref(mActivity)
        // Shared by feedback submission and account deletion; handleFirebaseUserLogic builds its
        // own separate instance.
        firebaseHelperClass = FirebaseHelperClass(mActivity, lifecycleScope)
    }

    // Handle the result of the Google sign-in
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        // getResult with ApiException::class.java rethrows a failed or cancelled Google sign-in as
        // ApiException, which the catch below turns into onSignFail.
        try {
            // Try to get the signed-in account from the completed task
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)

            // Check if the sign-in account is not null
            if (account != null) {
                // Get the credential for Firebase using the Google ID token from the signed-in account
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)

                // Sign in with the Firebase credential and add a completion listener
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // On success the user's email is logged, and handleFirebaseUserLogic then
                        // stores the UID and fetches or creates the user record.
                        AnalyticsHelper.getInstance()
                            .logEvent("event_app_google_signin_success", mutableMapOf("email" to firebaseAuth.currentUser!!.email.toString()))
                        handleFirebaseUserLogic()
                    } else {
                        // The caller is told first, then the failure is logged with the exception
                        // message, then the user sees a toast.
                        googleSigninCallbacks.onSignFail()
                        AnalyticsHelper.getInstance()
                            .logEvent("event_app_google_signin_failed", mutableMapOf("error" to task.exception!!.message.toString()))

                        // If the task is not successful, the sign-in fails
                        // Show a toast indicating authentication failure
                        Toast.makeText(mActivity, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: ApiException) {
            // Catch the ApiException and report the failure
            googleSigninCallbacks.onSignFail()
            AnalyticsHelper.getInstance()
                .logEvent("event_app_google_signin_failed", mutableMapOf("error" to e.message.toString()))

        }
    }

    // Sign in with Google
    private fun signInGoogle() { // Create a sign-in intent using the Google Sign-In client

        // The intent comes from the client configured in startGoogleSignIn, so it already carries
        // the ID-token and email requests.
        val signInIntent: Intent = mGoogleSignInClient.signInIntent;

        // Start the sign-in activity with a result
        startActivityForResult(signInIntent, Req_Code)
    }

    /**
     * requestIdToken with the web client id makes account.idToken available, which handleResult
     * needs for GoogleAuthProvider. firebaseAuth is set before the intent launches so it exists
     * when the result arrives.
     */
    private fun startGoogleSignIn() { // Create Google Sign-In options with default settings
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()

        // Create a Google Sign-In client with the specified options
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, gso)

        // Initialize Firebase Authentication
        firebaseAuth = FirebaseAuth.getInstance()

        // Start the Google Sign-In process
        signInGoogle()
    }

    // Receive the sign-in activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results tagged with Req_Code (123) are treated as sign-in; every other request code
        // goes only to super.
        super.onActivityResult(requestCode, resultCode, data)

        // Check if the request code matches the Google Sign-In request code
        if (requestCode == Req_Code) { // Try to get the signed-in account from the intent
            val signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data)

            // Handle the result of the sign-in account task
            handleResult(signInAccountTask)
        }
    }

    fun openKeyBoard(myEditText: TextInputEditText) {
        // Focus comes first so the input method has a focused view to attach to; SHOW_IMPLICIT
        // only asks the system, it does not force the keyboard.
        myEditText.requestFocus()
        // Show the keyboard
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(myEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeyboard(context: Context, editText: EditText) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides whatever keyboard is tied to the EditText's window token, with no flags.
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun launchMarket() {
        // The press is logged before the launch attempt, so it is recorded even when no store app
        // exists.
        AnalyticsHelper.getInstance().logEvent("event_app_setting_rate_app_pressed", null)
        val rateUri: Uri = Uri.parse("market://details?id=" + requireActivity().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, rateUri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity, " unable to find market app", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Requires firebaseAuth to be assigned and currentUser to be non-null, or the !! throws. The
     * UID and sign-in flag are stored before the remote fetch, so they stay set even if the fetch
     * fails.
     */
    fun handleFirebaseUserLogic() {
        // Store the signed-in user's info
        sharedPref.firebaseUID(firebaseAuth.currentUser!!.uid)
        sharedPref.isUserSignIn(true)
        val firebaseHelperClass = FirebaseHelperClass(mActivity, lifecycleScope)
        firebaseHelperClass.fetchAndInsertUserIfNotFound(firebaseAuth, object : FirebaseHelperClass.FirebaseUserCallBacks {
            override fun onSuccessUserFetch() {
                // Dismisses the dialog field created in showSignInDialog; this step is the only
                // one in the flow that closes it.
                dialog.dismiss()
                googleSigninCallbacks.onSignSuccess()
                Toast.makeText(mActivity, "Sign in , Successful", Toast.LENGTH_LONG).show()
            }

            override fun onUserFetchFail() {
                // The sign-in dialog stays open here, so the user can tap Google again.
                googleSigninCallbacks.onSignFail()
                Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun showReportBottomSheet() {
        // A local BottomSheetDialog that shadows the dialog field, so opening this sheet leaves
        // the sign-in dialog untouched.
        val dialog = BottomSheetDialog(mActivity)
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_report, null)
        val etComment: TextInputEditText = view.findViewById(R.id.etComment)
        val btnSubmit: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val imgCross: AppCompatImageView = view.findViewById(R.id.imgCross)
        dialog.setContentView(view)


        btnSubmit.setOnClickListener {
            // Any non-empty text passes, whitespace included: a single space has length 1 and is
            // submitted.
            if (etComment.text.toString().length > 0) {
                // The sheet closes and "Submitted" shows before insertFeedback is called, so the
                // toast does not reflect the outcome of the insert.
                dialog.dismiss()
                Toast.makeText(mActivity, "Submitted", Toast.LENGTH_SHORT).show()
                //submit feedback to firebase
                firebaseHelperClass.insertFeedback(etComment.text.toString())


            } else {
                Toast.makeText(mActivity, "Please write review", Toast.LENGTH_SHORT).show()
            }
        }
        imgCross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun handleAccountDel(firebaseUID: String) {
        // The three deletions use the same UID and are issued one after another; this method
        // returns nothing and takes no result from them.
        firebaseHelperClass.deleteUserAccount(firebaseUID)
        firebaseHelperClass.deleteUserHistory(firebaseUID)
        firebaseHelperClass.deleteUserChapterHistory(firebaseUID)
    }

    fun replaceFragment(fragmentContainerID: Int, newFragment: Fragment) {
        // Get the FragmentManager
        val fragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()

        // Create a FragmentTransaction
        val transaction = fragmentManager.beginTransaction()

        // Replace the current fragment with the new one
        transaction.replace(fragmentContainerID, newFragment)

        // Commit the transaction
        transaction.commit()
    }

    fun showSignInDialog(googleSigninCallbacks: FirebaseHelperClass.GoogleSigninCallbacks) {
        // setCancelable(false) below means only the back image or a successful sign-in closes this
        // dialog.
        this.googleSigninCallbacks = googleSigninCallbacks
        dialog = Dialog(mActivity)
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.login_dialog, null)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        // The view was inflated with no parent, so it has layout params only after setContentView
        // attaches it; this cast depends on that order.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // Set margin values in pixels
        val marginInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        // Converts 20dp to pixels for all four margins; at a density of 2.0 this gives 40px.
        layoutParams.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels)
        view.layoutParams = layoutParams

        val imgGoogle: AppCompatImageView = view.findViewById(R.id.imgGoogle)
        val imgBackBtn: AppCompatImageView = view.findViewById(R.id.imgBackBtn)

        imgGoogle.setOnClickListener {
            AnalyticsHelper.getInstance().logEvent("event_app_google_signin_pressed", null)
            // Each tap rebuilds the sign-in client and Firebase instance, then launches a fresh
            // sign-in intent.
            startGoogleSignIn()
        }
        imgBackBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

}
