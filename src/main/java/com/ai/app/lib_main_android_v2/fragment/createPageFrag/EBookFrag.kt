/*
 * Collects the settings for an AI e-book (topic, key points, tone, language, length, chapter count
 * and an optional PDF or DOCX file) and starts OutlineActivity with a prompt built from them.
 * onCreateView inflates the layout and calls init, which binds the views, builds a
 * FirebaseStorageHelper around the two activity-result launchers and sets the defaults. A picked
 * file comes back through pdfSelectLauncher, where its text is extracted and shortened into
 * pdfText. The length list, the chapter slider and the dropdowns fill the shared fields
 * lengthType, length and chapter. The generate button checks the daily quota before
 * manageRedirection turns those fields into the prompt.
 */
package com.ai.app.lib_main_android_v2.fragment.createPageFrag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.Text2SummaryLarge
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.ai.app.lib_main_android_v2.adapter.StoryLengthAdapter
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.BtmSheetFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.StorageMetadata

import kotlinx.coroutines.launch

import unnamed.Text2Summary

/**
 * itemData prefills the topic field in init. The fragment is its own click listener, bottom-sheet
 * listener and storage callback, and its storage callbacks do nothing.
 */
class EBookFrag(private val itemData: String = "") : BaseFrag(), View.OnClickListener,
    BtmSheetFrag.OnItemSelectedListener, FirebaseStorageHelper.FirebaseStorageCallback {

    /**
     * Root of the inflated layout; every lateinit view below is looked up from it in init, so
     * nothing may touch them before onCreateView has run.
     */
    private lateinit var view: View

    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var imgSliderPro: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var sliderCNumber: Slider
    private lateinit var txtNoChapter: AppCompatTextView
    private lateinit var etTopic: TextInputEditText
    private lateinit var rlTopic: RelativeLayout
    private lateinit var etKeyPoint: TextInputEditText
    private lateinit var rlKeyPoint: RelativeLayout

    private lateinit var tilToneMenu: TextInputLayout
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var acSelectTone: AutoCompleteTextView
    private lateinit var acSelectLanguage: AutoCompleteTextView

    private lateinit var imgClose: AppCompatImageView
    private lateinit var llSlider: LinearLayoutCompat
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var txtPdfName: AppCompatTextView
    private lateinit var txtPdfSize: AppCompatTextView
    private lateinit var llFileUpload: LinearLayoutCompat
    private lateinit var rlPdfCross: RelativeLayout

    private lateinit var rvStoryLength: RecyclerView

    private lateinit var languageArray: Array<String>
    private lateinit var toneArray: Array<String>
    private lateinit var storyLengthAdapter: StoryLengthAdapter

    /**
     * language and tone get the first array entries in setDefaultMenuValues and are not changed
     * later; the prompt reads the dropdown text instead.
     */
    private var language: String = ""
    private var tone: String = ""
    /**
     * length stays empty until a user with an "advance" product picks a length; lengthType starts
     * as "Short", so everyone else always gets the short-ebook path.
     */
    private var length: String = ""
    private var lengthType: String = "Short"
    /**
     * Holds the extracted and possibly shortened file text. It is cleared by the close button or
     * by a failed PDF read, and only the short-ebook prompt uses it.
     */
    private var pdfText: String = ""
    private var fileType: String = ""

    /**
     * Filled from the content resolver; a null type becomes the string "null", which matches
     * neither branch below, so no text is extracted and fileType becomes "doc".
     */
    private var mimeType: String = ""
    private var fileName: String = ""

    private lateinit var firebaseStorageHelper: FirebaseStorageHelper

    /**
     * Chapter count sent in the prompt, kept in step with the slider; starts at 4 via init and
     * onResume.
     */
    private var chapter: Int = 0

    /**
     * Receives the file picked through the helper. Nothing happens unless the result is OK and
     * carries a Uri, and a size of exactly 50 MB still passes the check.
     */
    private val pdfSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val pdfUri: Uri? = result.data?.data
            if (pdfUri != null) {
                val fileSizeMB = Utils.getFileSizeFromUri(mActivity, pdfUri)
                if (fileSizeMB > 50) {
                    Toast.makeText(
                        mActivity,
                        "File size should be less than 50MB",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The !! throws if Utils cannot resolve a name for the Uri.
                    fileName = Utils.getFileNameFromUri(mActivity, pdfUri)!!
                    mimeType = mActivity.contentResolver.getType(pdfUri).toString()
                    if (mimeType == "application/pdf") {
                        // The coroutine returns at once, so the name and size below appear while
                        // extraction is still running. The loader is dismissed in finally, which
                        // closes it on both success and failure.
                        lifecycleScope.launch {
                            CmnUtils.showOutlineLoader(mActivity)
                            try {
                                pdfText = firebaseStorageHelper.extractPDFData(
                                    Utils.pdfUriToByteArray(
                                        mActivity,
                                        pdfUri
                                    )!!
                                )
                                // Long extracted text is shortened before it goes into the prompt
                                if (pdfText.isNotEmpty()) {
                                    // Example: 2,500 chars stay as they are; 15,000 go to
                                    // Text2Summary.summarize with factor 0.3; 100,000 keep only
                                    // their first 2,500 chars; 400,000 go to
                                    // Text2SummaryLarge.summarizeLargeText with 10000 and 3.
                                    if (pdfText.length > 3000) {
                                        pdfText = if (pdfText.length < 20000) Text2Summary.summarize(
                                            pdfText,
                                            0.3f
                                        ) else if (pdfText.length < 300000)
                                            pdfText.substring(0, 2500) else Text2SummaryLarge.summarizeLargeText(
                                            pdfText,
                                            10000,
                                            3
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // On any read error the text is dropped, but the file row is still
                                // shown, because that update ran outside the coroutine.
                                pdfText = ""
                                Toast.makeText(mActivity, "Unable to read the file", Toast.LENGTH_SHORT).show()
                            } finally {
                                CmnUtils.dismissOutlineLoader()
                            }
                        }
                    } else if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                        // DOCX text is read directly, without the loader, and is shortened by the
                        // same length rule as PDF text.
                        pdfText = firebaseStorageHelper.extractDocxData(pdfUri)
                        // No empty check is needed here, since empty text fails the length test
                        // and stays as it is.
                        if (pdfText.length > 3000) {
                            pdfText = if (pdfText.length < 20000) Text2Summary.summarize(pdfText, 0.3f)
                            else if (pdfText.length < 300000) pdfText.substring(0, 2500)
                            else Text2SummaryLarge.summarizeLargeText(pdfText, 10000, 3)
                        }
                    }
                    // Any type other than PDF, including DOCX or an unmatched type, is recorded as
                    // "doc".
                    fileType = if (mimeType == "application/pdf") "pdf" else "doc"

                    // Swaps the upload row for the file row, whose close button can undo the pick.
                    txtPdfSize.text = "$fileSizeMB MB"
                    txtPdfName.text = fileName
                    llFileUpload.visibility = View.GONE
                    rlPdfCross.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Called from onCreateView. permissionLauncher is declared further down, but both launchers
     * are property initializers run at construction, so they already exist when the helper
     * receives them here.
     */
    private fun init() {

        txtPdfSize = view.findViewById(R.id.txtPdfSize)
        txtPdfName = view.findViewById(R.id.txtPdfName)
        imgClose = view.findViewById(R.id.imgClose)
        rlPdfCross = view.findViewById(R.id.rlPdfCross)
        llFileUpload = view.findViewById(R.id.llFileUpload)
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        imgSliderPro = view.findViewById(R.id.imgSliderPro)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        txtHeader = view.findViewById(R.id.txtHeader)
        sliderCNumber = view.findViewById(R.id.sliderCNumber)
        llSlider = view.findViewById(R.id.llSlider)
        txtNoChapter = view.findViewById(R.id.txtNoChapter)
        etTopic = view.findViewById(R.id.etTopic)
        etKeyPoint = view.findViewById(R.id.etKeyPoint)
        rlTopic = view.findViewById(R.id.rlTopic)
        rlKeyPoint = view.findViewById(R.id.rlKeyPoint)
        acSelectTone = view.findViewById(R.id.acSelectTone)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilToneMenu = view.findViewById(R.id.tilToneMenu)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)

        firebaseStorageHelper =
            FirebaseStorageHelper(mActivity, pdfSelectLauncher, permissionLauncher)

        imgClose.setOnClickListener(this)
        rlPdfCross.setOnClickListener(this)
        llFileUpload.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        imgSliderPro.setOnClickListener(this)
        acSelectTone.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        rlKeyPoint.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)

        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        toneArray = resources.getStringArray(R.array.ai_create_section_tone_list)

        txtHeader.text = "Create AI E-Book"
        etTopic.setText(itemData)
        // Default of 4 chapters; chapter is copied from the slider because it is the field the
        // prompt reads.
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()
        // For advance users on "Short" the slider is hidden. For other users its visibility is
        // left as the layout defines it; the check at 230 repeats this one.
        if (sharedPref.productID().contains("advance")) {
            if (lengthType == "Short") {
                llSlider.visibility = View.GONE
            } else {
                llSlider.visibility = View.VISIBLE
            }
        }


        // chapter changes only when a touch drag on the slider ends, not on other value changes.
        sliderCNumber.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                val sliderValue = slider.value.toInt()
                chapter = sliderValue
            }
        })


        if (sharedPref.productID().contains("advance") && lengthType == "Short") {
            llSlider.visibility = View.GONE
        }


        // The length list must exist before the defaults are set, because its click handler
        // changes the slider and the button text.
        setStoryAdapter()

        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    /**
     * Builds the prompt and starts OutlineActivity, or marks the topic field with a warning icon
     * when it is empty. The TextWatcher set in setDrawableVisibility removes that icon again.
     */
    private fun manageRedirection() {

        val container: String
        val prompt: String
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_warning,
                0
            )
        } else {

            // Short uses contentType "short_ebook" and puts the word count (e.g. "1800 Words")
            // plus pdfText in the prompt. Otherwise it uses "chapter_outline", puts the type name
            // (e.g. "Medium") and the chapter count in the prompt, and leaves out pdfText.
            if (lengthType == "Short") {
                val intent = Intent(mActivity, OutlineActivity::class.java)
                container = "short_ebook"
                prompt =
                    "Write an ebook on ${etTopic.text} with keypoints ${etKeyPoint.text} $pdfText & keep the tone ${acSelectTone.text} & keep length $length & keep $chapter chapters & make it plagiarism free & keep the language ${acSelectLanguage.text}"
                intent.putExtra("prompt", prompt)
                intent.putExtra("contentType", container)
                intent.putExtra("header", "Your Ebook")
                intent.putExtra("topic", etTopic.text.toString())
                intent.putExtra("language", acSelectLanguage.text.toString())
                startActivity(intent)
            } else {
                val intent = Intent(mActivity, OutlineActivity::class.java)
                container = "chapter_outline"
                prompt =
                    "Write an ebook on ${etTopic.text} with keypoints ${etKeyPoint.text} & keep length $lengthType & keep $chapter chapters & keep the tone ${acSelectTone.text} & make it plagiarism free & keep the language ${acSelectLanguage.text}"
                intent.putExtra("prompt", prompt)
                intent.putExtra("contentType", container)
                intent.putExtra("header", "Your Ebook")
                intent.putExtra("topic", etTopic.text.toString())
                intent.putExtra("language", acSelectLanguage.text.toString())
                startActivity(intent)
            }

        }

    }

    /**
     * Shows the first tone and language entries; an empty string array would throw here. The hints
     * are cleared so they do not overlap the preset text.
     */
    private fun setDefaultMenuValues() {
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        tilLanguageMenu.hint = ""
        tone = toneArray[0]
        acSelectTone.setText(toneArray[0])
        tilToneMenu.hint = ""

    }

    /**
     * Starts both fields without icons and clears the icon once a field has text, which removes
     * the warning set by manageRedirection.
     */
    private fun setDrawableVisibility() {
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

        etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etKeyPoint.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    // While a field has focus, its parent may not take over the touch scrolling
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // While the field has focus, its parent is asked not to intercept touches so the field can
        // scroll its own text. For ACTION_SCROLL the request is released and the event consumed;
        // returning false leaves normal touch handling to the EditText.
        etTopic.setOnTouchListener { v, event ->
            if (etTopic.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> false
                }
            } else false
        }

        etKeyPoint.setOnTouchListener { v, event ->
            if (etKeyPoint.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> false
                }
            } else false
        }
    }

    /**
     * The two lists are parallel: position 0 maps "Short" to "1800 Words", 1 maps "Medium" to
     * "10000 Words", and 2 maps "Long" to "20000 Words+".
     */
    private fun setStoryAdapter() {
        rvStoryLength = view.findViewById(R.id.rvStoryLength)

        val itemType= mutableListOf("Short","Medium","Long")
        val items = mutableListOf("1800 Words","10000 Words","20000 Words+")

        storyLengthAdapter =
            StoryLengthAdapter(mActivity, items, itemType, object : RecyclerViewClickListener {
                override fun onClick(pos: Int) {
                    // Only product IDs containing "advance" may change length; other users keep
                    // the defaults and are sent to the subscription screen with "advance".
                    if (sharedPref.productID().contains("advance")){
                        length = items[pos]
                        lengthType = itemType[pos]
                        // Short goes straight to an e-book without a slider; Medium and Long show
                        // the chapter slider and produce an outline first.
                        if (lengthType == "Short") {
                            llSlider.visibility = View.GONE
                            btnGenerate.text = "Generate E-Book"

                        } else {
                            btnGenerate.text = "Generate Outline"
                            llSlider.visibility = View.VISIBLE
                    }
                    }else{

                        closeKeyboard(requireContext(),etTopic)
                        closeKeyboard(requireContext(),etKeyPoint)


                        Toast.makeText(activity, "Buy Advance Premium Plans to use these features",
                            Toast.LENGTH_LONG
                        ).show()
                        Utils.startActivityWithIntent(
                            mActivity, SubscriptionActivity::class.java,"advance"
                        )
                    }
                }
            })
        rvStoryLength.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rvStoryLength.adapter = storyLengthAdapter

    }

    /**
     * If the permission is granted, the file picker is opened through the helper again; if not,
     * only a toast is shown.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result) {
            firebaseStorageHelper.selectPdfFile(this)
        } else {
            Toast.makeText(activity, "Please enable the permissions", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dispatches every click registered in init by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlTopic -> {
                openKeyBoard(etTopic)
            }

            R.id.llFileUpload -> {
                firebaseStorageHelper.selectPdfFile(this)
            }

            // Removes the picked file's text and also clears the key point field, then shows the
            // upload row again. fileName and mimeType keep their old values.
            R.id.imgClose -> {
                pdfText = ""
                etKeyPoint.setText(pdfText)
                rlPdfCross.visibility = View.GONE
                llFileUpload.visibility = View.VISIBLE
            }

            // Shows an interstitial ad, then finishes the hosting activity.
            R.id.imgBackHeader -> {
                AdUtils.showInterstitialAd(mActivity)
                mActivity.finish()
            }

            R.id.rlKeyPoint -> {
                openKeyBoard(etKeyPoint)
            }

            // Both dropdowns open a BtmSheetFrag whose second argument returns as dropDownName in
            // onItemSelected, so "tone" and "language" must match there.
            R.id.acSelectTone -> {
                val array = resources.getStringArray(R.array.ai_create_section_tone_list)
                val list = array.toList()
                val bottomSheetFrag = BtmSheetFrag(list, "tone")
                bottomSheetFrag.setListener(this)
                bottomSheetFrag.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            R.id.acSelectLanguage -> {
                val array = resources.getStringArray(R.array.ai_create_section_language_list)
                val list = array.toList()
                val bottomSheetFrag = BtmSheetFrag(list, "language")
                bottomSheetFrag.setListener(this)
                bottomSheetFrag.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            R.id.btnGenerate -> {
                // Remaining uses are limit minus used; for example, a limit of 5 with 5 used gives
                // 0 and blocks. Free users go to the "basic" subscription screen, while premium
                // users are only told to come back. The used count is not increased here.
                if ((sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()) <= 0) {
                    if (!sharedPref.isPremium()) {
                        Toast.makeText(
                            mActivity, "Your Daily Count Expired. Buy Premium to Continue",
                            Toast.LENGTH_SHORT
                        ).show()
                        closeKeyboard(requireContext(),etTopic)
                        closeKeyboard(requireContext(),etKeyPoint)

                        Utils.startActivityWithIntent(
                            mActivity, SubscriptionActivity::class.java,"basic"
                        )
                    } else {
                        Toast.makeText(
                            mActivity, "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    manageRedirection()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init needs view to be set first, so inflation must come before the call.
        view = inflater.inflate(R.layout.fragment_e_book, container, false)
        init()
        return view
    }

    /**
     * Unknown dropDownName values are ignored. Only the text and color change, and the prompt
     * reads that text.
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
        } else if (dropDownName == "tone") {
            acSelectTone.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.ebook_frag_txt_select_color
                )
            )
            acSelectTone.setText(item)
        }

    }

    /**
     * Every resume, for example on returning from OutlineActivity, resets the chapter count to 4
     * along with the slider.
     */
    override fun onResume() {
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()
        super.onResume()
    }

    /**
     * Uploads are not used here, so both storage callbacks do nothing.
     */
    override fun onUploadFailure(exception: Exception) {
    }

    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {
    }
}
