/*
 * Builds the screen where a user sets up an AI course: a topic, a level, a language, a length type
 * and, for longer courses, a chapter count. onCreateView inflates the layout and calls init, which
 * binds the views, applies the remote-config topic length limit, fills default menu values and
 * wires the length list, the slider, the text watcher and the click handlers. Level and language
 * come from a bottom sheet that reports back through onItemSelected, and the length list changes
 * lengthType and slider visibility. Pressing generate checks the daily quota, builds a prompt from
 * the current view text and opens OutlineActivity.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.aiCourse.activity.OutlineActivity
import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.adapter.StoryLengthAdapter
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.BtmSheetFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.StorageMetadata

/**
 * itemData pre-fills the topic field in init; it defaults to an empty string, which leaves the
 * field blank.
 */
class CourseFrag(private val itemData: String = "") : BaseFrag(), View.OnClickListener, BtmSheetFrag.OnItemSelectedListener,
    FirebaseStorageHelper.FirebaseStorageCallback {
    private lateinit var view: View
    private lateinit var rvStoryLength: RecyclerView
    private lateinit var btnGenerate: AppCompatButton
    /**
     * Holds one of "Short", "Medium" or "Long" from setStoryAdapter's lists, and decides both the
     * slider's visibility and which prompt manageRedirection sends.
     */
    private var lengthType = "Short"
    private var length = ""
    private var level = ""
    private var language = ""
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var imgSliderPro: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView

    private lateinit var sliderCNumber: Slider
    /**
     * Module count sent in the prompt; init sets it to 4, and afterwards only the end of a slider
     * drag and onResume change it.
     */
    private var chapter = 0
    private lateinit var llSlider: LinearLayoutCompat
    private lateinit var txtNoChapter: AppCompatTextView
    private lateinit var rlTopic: RelativeLayout
    private lateinit var acSelectLevel: AutoCompleteTextView
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilLevelMenu: TextInputLayout
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var etTopic: TextInputEditText
    private lateinit var levelArray: Array<String>
    private lateinit var languageArray: Array<String>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = inflater.inflate(R.layout.fragment_course, container, false)

        init()
        return view
    }


    /**
     * Does nothing; it exists only to satisfy FirebaseStorageCallback.
     */
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {
    }

    override fun onUploadFailure(exception: Exception) {
    }

    /**
     * Must run after view is inflated, since every lateinit view field is assigned here and the
     * later setup calls read them.
     */
    private fun init() {
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        imgSliderPro = view.findViewById(R.id.imgSliderPro)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        txtHeader = view.findViewById(R.id.txtHeader)
        sliderCNumber = view.findViewById(R.id.sliderCNumber)
        llSlider = view.findViewById(R.id.llSlider)
        txtNoChapter = view.findViewById(R.id.txtNoChapter)
        etTopic = view.findViewById(R.id.etTopic)
        rlTopic = view.findViewById(R.id.rlTopic)
        acSelectLevel = view.findViewById(R.id.acSelectLevel)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilLevelMenu = view.findViewById(R.id.tilLevelMenu)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)

        imgBackHeader.setOnClickListener(this)
        imgSliderPro.setOnClickListener(this)
        acSelectLevel.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)

        // Turns the stored remote-config string into a PlanResponse, and the cast fails if the
        // result is not one; its per-app max_length then caps how many characters the topic may
        // hold.
        val currentRemoteConfig = CmnUtils.stringToObject(
            SharedPref(requireActivity()).remoteConfigValues(),
            PlanResponse::class.java
        ) as PlanResponse

        val configByApp = CmnUtils.getRemoteConfigByApp(mActivity!!, currentRemoteConfig)
        etTopic.filters = arrayOf(InputFilter.LengthFilter(configByApp.max_length))
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        levelArray = resources.getStringArray(R.array.course_level)


        txtHeader.text = "Create AI Course"
        etTopic.setText(itemData)
        // Starting at 4 means a user who never touches the slider still sends "keep 4 module".
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()

        // For product IDs containing "advance", the slider is hidden while the length is "Short",
        // because short courses send no length choice.
        if (sharedPref.productID().contains("advance")) {
            if (lengthType == "Short") {
                llSlider.visibility = View.GONE
            } else {
                llSlider.visibility = View.VISIBLE
            }
        }


        // chapter updates only when a drag ends, not on every value change, so the prompt uses the
        // value where the thumb was released.
        sliderCNumber.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                chapter = slider.value.toInt()
            }
        })

        if (sharedPref.productID().contains("advance")) {
            if (lengthType == "Short") {
                llSlider.visibility = View.GONE
            }
        }
        // setStoryAdapter runs before setDefaultMenuValues, which needs languageArray and
        // levelArray filled above; setDrawableVisibility clears any warning icon before its
        // watcher is added.
        setStoryAdapter()
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    /**
     * An empty topic blocks navigation and shows a warning icon at the end of the field; the
     * watcher from setDrawableVisibility removes it once text is typed.
     */
    private fun manageRedirection() {
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0)
        } else {
            val extraData: String
            val intent: Intent
            // The "Short" branch sends contentType "short_course" without a length. Any other
            // length sends "chapter_outline" and adds the length type, for example "keep length
            // Medium & keep 6 module" when the slider was released at 6.
            if (lengthType == "Short") {
                intent = Intent(mActivity!!, OutlineActivity::class.java)
                // The level and language come from the text shown in the menus, so a bottom-sheet
                // choice counts even though onItemSelected only changes the view text.
                extraData = "Create a Course on ${etTopic.text}  & keep the course level " +
                        "as ${acSelectLevel.text} & keep ${chapter} module " +
                        " & Keep the language ${acSelectLanguage.text}"

                intent.putExtra("prompt", extraData)
                intent.putExtra("contentType", "short_course")
                intent.putExtra("header", "Your Course")
                intent.putExtra("topic", "${etTopic.text}")
                intent.putExtra("language", acSelectLanguage.text.toString())

            } else {
                intent = Intent(mActivity!!, OutlineActivity::class.java)
                extraData =
                    "Create a Course outline on ${etTopic.text} & keep the course level " +
                            "as ${acSelectLevel.text} & keep length ${lengthType} & keep ${chapter} module " +
                            "& Keep the language ${acSelectLanguage.text}"
                intent.putExtra("prompt", extraData)
                intent.putExtra("contentType", "chapter_outline")
                intent.putExtra("header", "Your Course")
                intent.putExtra("topic", "${etTopic.text}")
                intent.putExtra("language", acSelectLanguage.text.toString())
            }
            startActivity(intent)
        }
    }

    /**
     * Selects the first entry of each string array as the default, and an empty array would throw
     * here. Clearing the hint stops the floating label from overlapping the preset text.
     */
    private fun setDefaultMenuValues() {
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        tilLanguageMenu.hint = ""

        level = levelArray[0]
        acSelectLevel.setText(levelArray[0])
        tilLevelMenu.hint = ""
    }

    private fun setDrawableVisibility() {
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // Removes the warning icon only when text becomes non-empty; clearing the field again does
        // not bring the icon back until generate is pressed.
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

    /**
     * Lets a focused, multi-line topic field scroll its own text inside a scrolling parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        etTopic.setOnTouchListener { view, event ->
            if (etTopic.hasFocus()) {
                // While the field has focus, the parent is asked not to take the touch stream for
                // its own scrolling.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false leaves the event to the EditText itself, so cursor placement and
            // selection still work.
            false
        }
    }

    /**
     * The two lists are parallel, so a tapped position picks both entries: pos 1 gives "Medium"
     * and "10000 Words".
     */
    private fun setStoryAdapter() {
        rvStoryLength = view.findViewById(R.id.rvStoryLength)
        val storyType = mutableListOf("Short", "Medium", "Long")
        val storyLength = mutableListOf("1800 Words", "10000 Words", "20000 Words+")
        storyLengthAdapter = StoryLengthAdapter(mActivity!!, storyLength, storyType,
            object : RecyclerViewClickListener {
                override fun onClick(pos: Int) {
                    // Only product IDs containing "advance" may change the length; for others
                    // lengthType stays as it was ("Short" unless changed earlier), and the user is
                    // sent to the subscription screen with "advance".
                    if (sharedPref.productID().contains("advance") ) {
                        length = storyLength[pos]
                        lengthType = storyType[pos]

                    // The button label tells the user whether the next screen produces a full
                    // course or an outline.
                    if (lengthType != "Short") {
                        llSlider.visibility = View.VISIBLE
                        btnGenerate.text = "Generate Outline"
                    } else {
                        llSlider.visibility = View.GONE
                        btnGenerate.text = "Generate Course"
                    }
                } else {
                    closeKeyboard(requireContext(), etTopic)
                    Toast.makeText(activity,
                        "Buy Advance Premium Plans to use these features",
                        Toast.LENGTH_LONG).show()
                    Utils.startActivityWithIntent(mActivity!!,
                        SubscriptionActivity::class.java,
                        "advance")
                }
            }
        })

        // A horizontal list, so the three length options sit in one row.
        rvStoryLength.layoutManager = LinearLayoutManager(mActivity!!, RecyclerView.HORIZONTAL, false)
        rvStoryLength.adapter = storyLengthAdapter
    }

    /**
     * Assigned in setStoryAdapter, which init calls before any code reads it.
     */
    private lateinit var storyLengthAdapter: StoryLengthAdapter

    /**
     * Handles clicks for the six views registered in init.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlTopic -> {
                openKeyBoard(etTopic)
            }

            R.id.imgBackHeader -> {
                // The interstitial call comes before finish, then the host activity closes and
                // this screen with it.
                AdUtils.showInterstitialAd(mActivity!!)
                mActivity!!.finish()
            }

            R.id.acSelectLevel -> {
                // The bottom sheet gets the same array used for the defaults, and the name passed,
                // "level" or "language", comes back as dropDownName in onItemSelected.
                val items = resources.getStringArray(R.array.course_level).toList()
                val dataFrag = BtmSheetFrag(items, "level")
                dataFrag.setListener(this)
                dataFrag.show(parentFragmentManager, "MyBottomSheetFragment")
            }


            R.id.acSelectLanguage -> {

                val items = resources.getStringArray(R.array.ai_create_section_language_list).toList()
                val dataFrag = BtmSheetFrag(items, "language")
                dataFrag.setListener(this)
                dataFrag.show(parentFragmentManager, "MyBottomSheetFragment")

            }

            R.id.btnGenerate -> {
                // Remaining uses are limit minus used; with a limit of 5 and 5 used the result is
                // 0, so generation is blocked. Non-premium users are sent to the "basic"
                // subscription screen, and premium users only get a message.
                if ((sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()) <= 0) {
                    if (!sharedPref.isPremium()) {
                        Toast.makeText(mActivity, "Your Daily Count Expired. Buy Premium to Continue",
                            Toast.LENGTH_SHORT).show()
                        closeKeyboard(requireContext(), etTopic)
                        Utils.startActivityWithIntent(mActivity!!, SubscriptionActivity::class.java, "basic")

                    } else {
                        Toast.makeText(mActivity, "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    manageRedirection()
                }
            }
        }
    }

    /**
     * dropDownName matches the name given to BtmSheetFrag in onClick; any other name is ignored.
     * The highlight color marks the field as chosen by the user rather than preset.
     */
    override fun onItemSelected(item: String, dropDownName: String) {

        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(ContextCompat.getColor(mActivity!!,
                R.color.ebook_frag_txt_select_color))
            acSelectLanguage.setText(item)
        } else if (dropDownName == "level") {
            acSelectLevel.setTextColor(ContextCompat.getColor(mActivity!!,
                R.color.ebook_frag_txt_select_color))
            acSelectLevel.setText(item)
        }

    }

    override fun onResume() {
        // Resets the slider and the chapter count to 4 each time the fragment resumes, so after
        // returning from OutlineActivity the shown value and the sent module count agree.
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()
        super.onResume()
    }
}
