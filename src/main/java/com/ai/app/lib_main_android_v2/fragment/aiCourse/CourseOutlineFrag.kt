/*
 * Collects a course topic, a level, a language and a module count, then starts OutlineActivity
 * with a prompt built from them, provided the user still has daily generations left. onCreateView
 * inflates the layout and calls init, which binds every view, registers this fragment as the click
 * listener, caps the topic length from remote config kept in SharedPref, and presets the slider
 * and both dropdowns. Tapping a dropdown opens a BtmSheetFrag with a "level" or "language" tag,
 * and the sheet reports the pick back through onItemSelected. The module count lives in chapter,
 * which is set when the slider is released and reset to 4 in init and onResume.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.ai.app.aiCourse.activity.OutlineActivity
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.BtmSheetFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.StorageMetadata

/**
 * Acts as its own click listener, bottom sheet listener and storage callback, so every handler
 * below runs on this instance.
 */
class CourseOutlineFrag : BaseFrag(), View.OnClickListener,
    BtmSheetFrag.OnItemSelectedListener, FirebaseStorageHelper.FirebaseStorageCallback {
    private lateinit var rootView: View
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var sliderCNumber: Slider
    private lateinit var etTopic: TextInputEditText
    private lateinit var rlTopic: RelativeLayout
    private lateinit var llSlider: LinearLayoutCompat
    private lateinit var acSelectLevel: AutoCompleteTextView
    private lateinit var tilLevelMenu: TextInputLayout
    private lateinit var imgSliderPro: AppCompatImageView
    private lateinit var txtNoChapter: AppCompatTextView
    private lateinit var txtHeader: AppCompatTextView
    private var level: String = ""
    /**
     * Module count written into the prompt, as an Int taken from the slider's float value.
     */
    private var chapter = 0
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilLanguageMenu: TextInputLayout
    private var language: String = ""
    /**
     * Loaded in init before setDefaultMenuValues reads index 0, so both string arrays must be
     * non-empty.
     */
    private lateinit var levelArray: Array<out String>
    private lateinit var languageArray: Array<out String>


    /**
     * Needs rootView to be inflated first, because every lateinit view is assigned here and later
     * code reads them without checks.
     */
    private fun init() {
        btnGenerate = rootView.findViewById(R.id.btnGenerate)
        llSlider = rootView.findViewById(R.id.llSlider)
        txtHeader = rootView.findViewById(R.id.txtHeader)
        sliderCNumber = rootView.findViewById(R.id.sliderCNumber)
        imgSliderPro = rootView.findViewById(R.id.imgSliderPro)
        txtNoChapter = rootView.findViewById(R.id.txtNoChapter)
        etTopic = rootView.findViewById(R.id.etTopic)
        rlTopic = rootView.findViewById(R.id.rlTopic)
        acSelectLevel = rootView.findViewById(R.id.acSelectLevel)
        acSelectLanguage = rootView.findViewById(R.id.acSelectLanguage)
        tilLevelMenu = rootView.findViewById(R.id.tilLevelMenu)
        tilLanguageMenu = rootView.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = rootView.findViewById(R.id.imgBackHeader)
        imgBackHeader.setOnClickListener(this)
        acSelectLevel.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)
        // The remote config is stored as a serialized string, and the cast assumes it deserializes
        // to a PlanResponse; getRemoteConfigByApp then picks the entry for this app.
        val remoteConfig = CmnUtils.stringToObject(SharedPref(requireActivity()).remoteConfigValues(),PlanResponse::class.java) as PlanResponse
        val remoteConfigData = CmnUtils.getRemoteConfigByApp(mActivity,remoteConfig)
        // Caps typed input at max_length characters. If max_length is 100, for example, characters
        // past the hundredth are rejected.
        etTopic.filters = arrayOf(InputFilter.LengthFilter(remoteConfigData.max_length))
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        levelArray = resources.getStringArray(R.array.course_level)
        // Sets the default of 4 modules and copies it into chapter, so the prompt has a count even
        // if the slider is never touched.
        sliderCNumber.value = 4.0F
        chapter = sliderCNumber.value.toInt()

        sliderCNumber.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            // Runs only when the finger lifts, not on each drag step, so chapter holds the
            // released value, for example 6.0 becomes 6.
            override fun onStopTrackingTouch(slider: Slider) {
                val totalSteps =
                    slider.value.toInt()

                chapter = totalSteps
            }
        })

        txtHeader.text="Course Outline"

        // Must run after both arrays are loaded above, because the defaults index element 0 of
        // each.
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()

    }

    /**
     * With an empty topic it only shows the warning icon and does not navigate. Otherwise the
     * prompt reads the live text of the two dropdown fields. For example, topic "Python" with
     * chapter 4 gives "Create a Course outline on Python  & keep the course level as …  & keep 4
     * module  & Keep the language …".
     */
    private fun manageRedirection() {
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0)
        } else {
            val combinedInput =
                "Create a Course outline on ${etTopic.text} " +
                        " & keep the course level as ${acSelectLevel.text}" +
                        " & keep ${chapter} module " +
                        " & Keep the language ${acSelectLanguage.text}"

            // The extra keys are plain string literals, so renaming one here changes what
            // OutlineActivity receives.
            val intent = Intent(mActivity, OutlineActivity::class.java)
            intent.putExtra("prompt", combinedInput)
            intent.putExtra("contentType", "chapter_outline")
            intent.putExtra("header", "Your Course Outline")
            intent.putExtra("topic", etTopic.text.toString())
            intent.putExtra("language", acSelectLanguage.text.toString())
            startActivity(intent)
        }
    }

    /**
     * Presets both dropdowns to the first entry of their arrays and clears the hints, so only the
     * preset text shows.
     */
    private fun setDefaultMenuValues() {
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        tilLanguageMenu.hint = ""
        level = levelArray[0]
        acSelectLevel.setText(levelArray[0])
        tilLevelMenu.hint = ""
    }

    /**
     * Starts with no end drawable. The watcher removes the warning once any text exists but never
     * adds it back, so the icon only appears through manageRedirection.
     */
    private fun setDrawableVisibility() {
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // While the field has focus, the parent is asked not to intercept touches, so a long topic
        // scrolls inside the field. The listener returns false so the EditText still handles
        // cursor and selection touches.
        etTopic.setOnTouchListener { view, event ->
            // Allow scrolling
            if (etTopic.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // A scroll action hands interception back to the parent and consumes the
                    // event.
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Routes clicks by view id. Only the five views registered in init reach this method.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.rlTopic -> {
                openKeyBoard(etTopic)
            }

            // Shows the interstitial first and then closes the host activity.
            R.id.imgBackHeader -> {
                AdUtils.showInterstitialAd(mActivity)
                mActivity.finish()
            }

            // The "level" tag passed to the sheet is what onItemSelected uses to route the chosen
            // item back to the level field.
            R.id.acSelectLevel -> {
                val languageArray = resources.getStringArray(R.array.course_level)

                val languageList = languageArray.toList()
                val bottomSheet = BtmSheetFrag(languageList, "level")
                bottomSheet.setListener(this)
                bottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            R.id.acSelectLanguage -> {
                val languageArray =
                    resources.getStringArray(R.array.ai_create_section_language_list)

                val languageList = languageArray.toList()
                val bottomSheet = BtmSheetFrag(languageList, "language")
                bottomSheet.setListener(this)
                bottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            // Remaining uses are the daily limit minus the uses so far. With a limit of 5, 5 used
            // leaves 0 and blocks generation, while 3 used leaves 2 and continues.
            R.id.btnGenerate -> {
                // Check if the user has exceeded the daily count limit
                val remainingCount =
                    sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()

                if (remainingCount <= 0) {
                    // If the user is not premium, suggest buying premium
                    if (!sharedPref.isPremium()) {
                        Toast.makeText(
                            mActivity,
                            "Your Daily Count Expired. Buy Premium to Continue",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The keyboard is closed before the subscription screen opens, so it does
                        // not stay over the new activity.
                        closeKeyboard(requireContext(), etTopic)
                        // Redirect the user to the subscription activity
                        Utils.startActivityWithIntent(
                            mActivity,
                            SubscriptionActivity::class.java,
                            "basic"
                        )
                    } else {
                        // For premium users, inform them their daily limit has expired
                        Toast.makeText(
                            mActivity,
                            "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // For users within their daily count limit, manage the next steps
                    manageRedirection()
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment system attaches the view. init
        // must run before the view is returned.
        rootView = inflater.inflate(R.layout.fragment_course_outline, container, false)
        init()
        return rootView
    }

    /**
     * The dropDownName values must match the tags given to BtmSheetFrag in onClick. Any other tag
     * is ignored. The selected text is also recolored to mark it as chosen.
     */
    override fun onItemSelected(item: String, dropDownName: String) {
        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLanguage.setText(item)
        } else if (dropDownName == "level") {
            acSelectLevel.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLevel.setText(item)
        }
    }

    override fun onResume() {
        // Puts the slider and chapter count back at 4 on every resume, before the base class runs.
        sliderCNumber.value = 4.0F
        // Setting the slider in code does not fire the touch listener, so chapter is reassigned
        // here to stay in step with the slider.
        chapter = sliderCNumber.value.toInt()
        super.onResume()
    }

    override fun onUploadFailure(exception: Exception) {

    }

    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {

    }
}
