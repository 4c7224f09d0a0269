/*
 * Runs a screen where the user types a course topic, picks a level and a language from bottom
 * sheets, and opens ResultActivity with a prompt built from those three values. onCreateView
 * inflates the layout and then calls init, which binds every view, caps the topic length from
 * cached remote config and fills in the default menu values, so no other method may run before it.
 * Taps go through onClick, and each bottom sheet carries a tag ("level" or "language") that
 * onItemSelected uses to pick which field to update. The Generate button checks the daily quota in
 * shared preferences before building the intent. The storage upload callbacks have empty bodies.
 */
package com.ai.app.lib_main_android_v2.fragment.aiCourse

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.BtmSheetFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.StorageMetadata

class CourseTitleFrag : BaseFrag(), View.OnClickListener, BtmSheetFrag.OnItemSelectedListener, FirebaseStorageHelper.FirebaseStorageCallback {

    private lateinit var view: View
    private lateinit var rlTopic: RelativeLayout
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var tilLevelMenu: TextInputLayout
    private lateinit var acSelectLevel: AutoCompleteTextView
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var etTopic: TextInputEditText
    /**
     * Set to the first language entry by setDefaultMenuValues; the values sent onward are read
     * from the acSelectLanguage text instead.
     */
    private var language: String = ""
    private lateinit var languageArray: Array<String>
    private lateinit var levelArray: Array<String>
    private var level: String = ""

    private fun init() {
        btnGenerate = view.findViewById(R.id.btnGenerate)
        txtHeader = view.findViewById(R.id.txtHeader)
        etTopic = view.findViewById(R.id.etTopic)
        rlTopic = view.findViewById(R.id.rlTopic)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        acSelectLevel = view.findViewById(R.id.acSelectLevel)
        tilLevelMenu = view.findViewById(R.id.tilLevelMenu)

        imgBackHeader.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)
        acSelectLevel.setOnClickListener(this)

        // set max length from remote config
        val remoteConfigString = SharedPref(requireActivity()).remoteConfigValues()
        // The string cached by SharedPref is turned into a PlanResponse and reduced to this app's
        // config, and its max_length caps the topic field.
        val planResponse = CmnUtils.stringToObject(remoteConfigString, PlanResponse::class.java) as PlanResponse
        val remoteConfig = CmnUtils.getRemoteConfigByApp(mActivity, planResponse)
        // LengthFilter stops input at max_length characters; with 100, a 101st typed character is
        // rejected and pasted text is cut to 100.
        etTopic.filters = arrayOf(InputFilter.LengthFilter(remoteConfig.max_length))
        // Both arrays must load before setDefaultMenuValues, which reads index 0 of each; an empty
        // array would throw there.
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        levelArray = resources.getStringArray(R.array.course_level)

        txtHeader.text = "Course Title"
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    private fun manageRedirection() {
        // An empty topic shows a warning icon at the field's end and does not navigate; the
        // TextWatcher clears the icon once text is entered.
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0)
        } else {
            val topic = etTopic.text
            val level = acSelectLevel.text
            val language = acSelectLanguage.text
            // The displayed texts are joined as they stand; topic "Python", level "Beginner" and
            // language "English" give "Create Course titles  on Python  & keep the course level as
            // Beginner  & Keep the language English", double spaces included.
            val prompt =
                "Create Course titles  on " + topic + "  & keep the course level as " + level + "  & Keep the language " + language
            val intent = Intent(mActivity, ResultActivity::class.java)
            intent.putExtra("prompt", prompt)
            intent.putExtra("contentType", "title_frag")
            intent.putExtra("header", "Your Course Title")
            // The raw topic and language also travel separately from the full prompt.
            intent.putExtra("topic", etTopic.text.toString())
            intent.putExtra("language", acSelectLanguage.text.toString())
            startActivity(intent)
        }
    }

    private fun setDefaultMenuValues() {
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        // The hint is cleared because the field already shows a default value.
        tilLanguageMenu.hint = ""
        level = levelArray[0]
        acSelectLevel.setText(levelArray[0])
        tilLevelMenu.hint = ""
    }

    private fun setDrawableVisibility() {
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The icon is only removed here; emptying the field again does not bring it back
                // until Generate is pressed.
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // lets the focused topic field scroll inside the scrolling parent
        etTopic.setOnTouchListener { view, event ->
            if (etTopic.hasFocus()) {
                // While the field has focus, the parent is told not to intercept touches, so drags
                // scroll the text field rather than the page.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // A generic scroll event hands interception back to the parent and is
                        // consumed; every other event returns false so the EditText still handles
                        // it.
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rlTopic) {
            openKeyBoard(etTopic)
        } else if (v.id == R.id.imgBackHeader) {
            // The interstitial is requested before the host activity finishes.
            AdUtils.showInterstitialAd(mActivity)
            mActivity.finish()
        } else if (v.id == R.id.acSelectLevel) {
            val levelList = resources.getStringArray(R.array.course_level).toList()
            // The "level" tag must match the check in onItemSelected, or the choice is ignored.
            val closePermissionBottomSheet = BtmSheetFrag(levelList, "level")
            closePermissionBottomSheet.setListener(this)
            closePermissionBottomSheet.show(
                parentFragmentManager,
                "MyBottomSheetFragment"
            )
        } else if (v.id == R.id.acSelectLanguage) {
            val languageList = resources.getStringArray(R.array.ai_create_section_language_list).toList()
            // The "language" tag likewise routes the pick to acSelectLanguage.
            val closePermissionBottomSheet = BtmSheetFrag(languageList, "language")
            closePermissionBottomSheet.setListener(this)
            closePermissionBottomSheet.show(
                parentFragmentManager,
                "MyBottomSheetFragment"
            )
        }
        else if (v.id == R.id.btnGenerate) {
            val totalCountLimit = sharedPref.dailyCountLimit()
            val dailyUsedCount = sharedPref.dailyUsedCount()
            // With a limit of 5 and 5 used, remaining is 0, which counts as exhausted; the used
            // count is not changed here.
            val remainingCount = totalCountLimit - dailyUsedCount
            // Despite its name, limitExceeded holds the premium flag.
            val limitExceeded = sharedPref.isPremium()
            // A non-premium user with no quota left is sent to the subscription screen with
            // "basic" after the keyboard closes; a premium user with none left only gets a toast;
            // any positive remaining count, premium or not, goes on to manageRedirection.
            if (!limitExceeded && remainingCount <= 0) {
                Toast.makeText(
                    mActivity,
                    "Your Daily Count Expired. Buy Premium to Continue",
                    Toast.LENGTH_SHORT
                ).show()
                closeKeyboard(requireContext(), etTopic)
                Utils.startActivityWithIntent(mActivity, SubscriptionActivity::class.java, "basic")
            }
            else if (limitExceeded && remainingCount <= 0) {
                Toast.makeText(
                    mActivity,
                    "Your Daily Count Expired. Please Comeback tomorrow!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                manageRedirection()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view field is assigned before init, since init looks up every child through it.
        return inflater.inflate(R.layout.fragment_course_title, container, false).also {
            view = it
            init()
        }
    }

    // Bottom sheet
    // use as menu select items
    override fun onItemSelected(item: String, dropDownName: String) {
        // Any tag other than "language" or "level" is ignored; the text colour change marks the
        // field as chosen by the user.
        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(
                ContextCompat.getColor(mActivity, R.color.ebook_frag_txt_select_color)
            )
            acSelectLanguage.setText(item)
        } else if (dropDownName == "level") {
            acSelectLevel.setTextColor(
                ContextCompat.getColor(mActivity, R.color.ebook_frag_txt_select_color)
            )
            acSelectLevel.setText(item)
        }
    }

    /**
     * Upload callbacks are required by the interface but do nothing on this screen.
     */
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {}
    override fun onUploadFailure(exception: Exception) {}
}
