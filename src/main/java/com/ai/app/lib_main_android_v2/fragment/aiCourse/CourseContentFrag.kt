/*
 * Collects a course topic, level and language, and then either opens a results screen with a
 * generated prompt or blocks the user when the daily quota is used up. onCreateView inflates the
 * layout and calls init. init binds the views, caps the topic length from stored remote-config
 * data, preselects each selector with its array's first entry and wires the click listeners.
 * Tapping a selector opens a bottom sheet, and its choice comes back through onItemSelected into
 * that selector's text. The generate button compares the daily limit with the used count in shared
 * preferences before manageRedirection reads the current field texts and starts ResultActivity.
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

/**
 * One onClick handles taps on five views, told apart by id. The same instance is also the listener
 * for both bottom sheets, which report back through onItemSelected.
 */
class CourseContentFrag : BaseFrag(), View.OnClickListener, BtmSheetFrag.OnItemSelectedListener,
    FirebaseStorageHelper.FirebaseStorageCallback {
    private var language = ""
    private var level = ""
    private lateinit var languageArray: Array<String>
    private lateinit var levelArray: Array<String>
    /**
     * Assigned in onCreateView just before init runs. Every lateinit view below is looked up from
     * it, so init cannot run before inflation.
     */
    private lateinit var rootView: View
    private lateinit var etTopic: TextInputEditText
    private lateinit var rlTopic: RelativeLayout
    private lateinit var acSelectLevel: AutoCompleteTextView
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var tilLevelMenu: TextInputLayout
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var imgBackHeader: AppCompatImageView


    private fun init() {
        txtHeader = rootView.findViewById(R.id.txtHeader)
        btnGenerate = rootView.findViewById(R.id.btnGenerate)
        etTopic = rootView.findViewById(R.id.etTopic)
        rlTopic = rootView.findViewById(R.id.rlTopic)
        acSelectLevel = rootView.findViewById(R.id.acSelectLevel)
        acSelectLanguage = rootView.findViewById(R.id.acSelectLanguage)
        tilLevelMenu = rootView.findViewById(R.id.tilLevelMenu)
        tilLanguageMenu = rootView.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = rootView.findViewById(R.id.imgBackHeader)

        // Remote config is kept as a string in SharedPref and parsed into PlanResponse. The cast
        // to a non-null type throws if parsing yields null or another type.
        val remoteConfig =
            CmnUtils.stringToObject(SharedPref(requireActivity()).remoteConfigValues(), PlanResponse::class.java) as PlanResponse
        // The length filter truncates both typing and pastes. For example, a max_length of 200
        // keeps at most 200 characters in the topic field.
        etTopic.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                CmnUtils.getRemoteConfigByApp(mActivity, remoteConfig).max_length
            )
        )



        acSelectLevel.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)


        btnGenerate.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        // Both arrays must be loaded before setDefaultMenuValues, which reads index 0 of each; an
        // empty array would throw there.
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        levelArray = resources.getStringArray(R.array.course_level)


        txtHeader.text = "Course Content"

        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    override fun onUploadFailure(exception: Exception) {

    }

    private fun manageRedirection() {
        // An empty topic shows a warning icon at the end of the field and does not navigate. The
        // text watcher clears the icon once the user types again.
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_warning, 0
            )
        } else {

            val initialPrompt = etTopic.text

            val level = acSelectLevel.text
            val language = acSelectLanguage.text

            // With topic Kotlin, level Beginner and language English, the prompt becomes "Create a
            // Course content on Kotlin  & keep the course level as Beginner  & Keep the language
            // English", double spaces included.
            val defaultPrompt =
                "Create a Course content on $initialPrompt  & keep the course level as $level" +
                        "  & Keep the language $language"


            // The prompt goes out together with the topic and language texts. The constant
            // contentType and header extras tell ResultActivity which screen it is serving.
            val intent = Intent(mActivity, ResultActivity::class.java)
            intent.putExtra("prompt", defaultPrompt)
            intent.putExtra("contentType", "content_frag")
            intent.putExtra("header", "Your Course Content")
            intent.putExtra("topic", etTopic.text.toString())
            intent.putExtra("language", acSelectLanguage.text.toString())

            startActivity(intent)
        }
    }

    private fun setDefaultMenuValues() {
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        // The hints are cleared because each selector already shows a value.
        tilLanguageMenu.hint = ""

        level = levelArray[0]
        acSelectLevel.setText(levelArray[0])
        tilLevelMenu.hint = ""
    }

    private fun setDrawableVisibility() {
        // The field starts with no icon, so the warning appears only after a failed generate tap.
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only a non-empty result clears the icon. Deleting back to empty does not bring
                // the warning back; the next generate tap does.
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // While the topic field has focus, keep the parent from stealing its scroll gestures
        etTopic.setOnTouchListener { v, event ->
            if (etTopic.hasFocus()) {
                // Stops the parent from taking the gesture, so a long multi-line topic scrolls
                // inside the field.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // A generic scroll action, such as a mouse wheel, hands interception back to the
                // parent and is consumed here. Any other event returns false, so the field keeps
                // its normal touch handling.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_course_content, container, false)
        init()
        return rootView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlTopic -> {
                openKeyBoard(etTopic)
            }
            R.id.imgBackHeader -> {
                // The interstitial is requested first, and then the host activity finishes.
                AdUtils.showInterstitialAd(mActivity)
                mActivity.finish()
            }
            R.id.acSelectLevel -> {
                // The tag "level" returns as dropDownName in onItemSelected and decides which
                // selector gets the choice. The list is read again from resources on each tap.
                val bottomSheet = BtmSheetFrag(
                    resources.getStringArray(R.array.course_level).toList(), "level"
                )
                bottomSheet.setListener(this)
                bottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }
            R.id.acSelectLanguage -> {
                val bottomSheet = BtmSheetFrag(
                    resources.getStringArray(R.array.ai_create_section_language_list).toList(),
                    "language"
                )
                bottomSheet.setListener(this)
                bottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }
            R.id.btnGenerate -> {

                // With a limit of 5, a used count of 5 gives 0 and a count of 6 gives -1; both are
                // blocked by the check below.
                val freeTicketCount =
                    sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()
                if (freeTicketCount <= 0) {
                    // Premium users only see a toast. Other users also lose the keyboard and are
                    // sent to SubscriptionActivity with "basic".
                    if (sharedPref.isPremium()) {
                        Toast.makeText(
                            mActivity,
                            "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT
                        )
                            .show()

                    } else {
                        Toast.makeText(
                            mActivity, "Your Daily Count Expired. Buy Premium to Continue",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        closeKeyboard(requireContext(), etTopic)
                        Utils.startActivityWithIntent(
                            mActivity, SubscriptionActivity::class.java,"basic"
                        )
                    }
                } else {
                    // This is the only path that reaches the results screen.
                    manageRedirection()
                }

            }
        }
    }


    /**
     * Any tag other than "language" or "level" is ignored. A chosen value also switches that
     * selector to the selected text color, unlike the preset default.
     */
    override fun onItemSelected(item: String, dropDownName: String) {

        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLanguage.setText(item)
        } else if (dropDownName == "level") {
            acSelectLevel.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLevel.setText(item)
        }
    }

    /**
     * Upload results are not used here. Like onUploadFailure, this body is empty.
     */
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {

    }


}
