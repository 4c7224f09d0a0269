/*
 * Collects an e-book topic, key points, chapter count, tone, language and an optional PDF or DOCX
 * upload, and turns them into a text prompt that is handed to OutlineActivity. onCreateView
 * inflates the layout and calls init, which binds the views, builds the FirebaseStorageHelper from
 * the two result launchers and routes every click to onClick. A chosen document comes back to
 * pdfSelectLauncher, which extracts its text and shortens it into pdfText. The generate button
 * checks the daily free-use count in sharedPref before manageRedirection builds the prompt from
 * pdfText, the chapter field and the current text of the input views.
 */
package com.ai.app.lib_main_android_v2.fragment.createPageFrag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.Text2SummaryLarge
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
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
 * Fills three listener roles: onClick handles every click wired in init, onItemSelected receives
 * picks from the BtmSheetFrag sheets it opens, and the FirebaseStorageCallback methods take no
 * action.
 */
class EbookOutlineFrag : BaseFrag(), View.OnClickListener,
    BtmSheetFrag.OnItemSelectedListener, FirebaseStorageHelper.FirebaseStorageCallback {

    /**
     * Set in onCreateView before init runs, and every findViewById in init reads it, so init must
     * not be called earlier.
     */
    private lateinit var view: View
    /**
     * language and tone are set only to the first array entries in setDefaultMenuValues.
     * Bottom-sheet picks update the text views, and the prompt reads those views instead.
     */
    private var language = ""
    private var tone = ""
    /**
     * Chapter count for the prompt. It is 0 until init copies the slider's starting 4, and after
     * that only onStopTrackingTouch and onResume write it.
     */
    private var chapter = 0
    /**
     * Document text after extraction and shortening, inserted unchanged into the prompt. It is
     * empty when no file has been chosen, after imgClose, or after a failed PDF read.
     */
    var pdfText  = ""
    private var fileType = ""
    private var mimeType = ""
    private var fileName = ""

    private lateinit var txtPdfSize: AppCompatTextView
    private lateinit var txtPdfName: AppCompatTextView
    private lateinit var rlPdfCross: RelativeLayout
    private lateinit var imgClose: AppCompatImageView
    private lateinit var llFileUpload: LinearLayoutCompat
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var llSlider: LinearLayoutCompat
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var sliderCNumber: Slider
    private lateinit var imgSliderPro: AppCompatImageView
    private lateinit var txtNoChapter: AppCompatTextView
    private lateinit var etTopic: TextInputEditText
    private lateinit var etKeyPoint: TextInputEditText
    private lateinit var rlTopic: RelativeLayout
    private lateinit var rlKeyPoint: RelativeLayout
    private lateinit var acSelectTone: AutoCompleteTextView
    private lateinit var tilToneMenu: TextInputLayout
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var languageArray: Array<String>
    private lateinit var toneArray: Array<String>
    /**
     * Built in init with both launchers, so the helper can start the file picker and the
     * permission request whose results come back to this fragment.
     */
    lateinit var firebaseStorageHelper: FirebaseStorageHelper

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A cancelled result, or one without a Uri, does nothing.
     */
    private val pdfSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val pdfUri = result.data?.data ?: return@registerForActivityResult
                // Get file size
                val fileSizeInMB = Utils.getFileSizeFromUri(mActivity, pdfUri)
                // A size of exactly 50.0 MB is accepted, while 50.1 is rejected with a toast and
                // leaves the upload area unchanged.
                if (fileSizeInMB > 50.0) {
                    Toast.makeText(
                        mActivity, "File size should be less than 50MB", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fileName = Utils.getFileNameFromUri(mActivity, pdfUri)!!
                    // String?.toString() turns a null type into the text "null". That value
                    // matches neither branch below and is labelled doc.
                    mimeType =
                        mActivity.contentResolver.getType(pdfUri).toString()

                    if (mimeType == "application/pdf") {
                        lifecycleScope.launch {
                            CmnUtils.showOutlineLoader(mActivity)
                            // The non-null assertion throws inside the coroutine if the PDF bytes
                            // cannot be read. In that case pdfText is cleared, a toast is shown
                            // and the loader shown above is still dismissed.
                            try {
                                val pdfByteArray = Utils.pdfUriToByteArray(mActivity, pdfUri)!!
                                pdfText = firebaseStorageHelper.extractPDFData(pdfByteArray)
                                // Up to 3000 characters are kept whole, and 3001 to 19999 are
                                // summarized with ratio 0.3f. From 20000 to 299999 the text is cut
                                // to its first 2500 characters, and 300000 or more go to
                                // Text2SummaryLarge with 10000 and 3. For example, a
                                // 15000-character text is summarized, and a 100000-character text
                                // becomes 2500 characters.
                                if (pdfText.isNotEmpty() && pdfText.length > 3000){
                                    if (pdfText.length < 20000 ){
                                        pdfText =Text2Summary.summarize(pdfText,0.3f)
                                    }else if(pdfText.length < 300000){
                                        pdfText = pdfText.substring(0,2500)
                                    }else{
                                        pdfText =Text2SummaryLarge.summarizeLargeText(pdfText,10000,3)
                                    }
                                }
                            } catch (e: Exception) {
                                pdfText = ""
                                Toast.makeText(
                                    mActivity, "Unable to read the file", Toast.LENGTH_SHORT
                                ).show()
                            }
                            CmnUtils.dismissOutlineLoader()
                        }
                    } else if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                        // DOCX text is extracted on the calling thread and is then reduced by the
                        // same length rule as PDF text.
                        pdfText = firebaseStorageHelper.extractDocxData(pdfUri)
                        if (pdfText.length > 3000) {
                            pdfText = if (pdfText.length < 20000) Text2Summary.summarize(pdfText, 0.3f)
                            else if (pdfText.length < 300000) pdfText.substring(0, 2500)
                            else Text2SummaryLarge.summarizeLargeText(pdfText, 10000, 3)
                        }
                    }

                    // Any accepted type other than application/pdf, including the "null" case
                    // above, is labelled doc.
                    fileType = if (mimeType == "application/pdf") {
                        "pdf"
                    } else {
                        "doc"
                    }

                    // The size is shown as the raw Double from Utils.getFileSizeFromUri. The
                    // upload area is then swapped for the file row, and imgClose swaps it back.
                    txtPdfSize.text = "$fileSizeInMB MB"
                    txtPdfName.text = fileName
                    llFileUpload.visibility = View.GONE
                    rlPdfCross.visibility = View.VISIBLE
                }
            }
        }

    /**
     * When permission is granted, the picker is opened again through the helper. When it is
     * denied, only a toast is shown and no file is chosen.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                firebaseStorageHelper.selectPdfFile(this)
            } else {
                Toast.makeText(activity, "Please enable the permissions", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * Views are bound before listeners are attached. Both string arrays are loaded before
     * setDefaultMenuValues reads their first entries, so neither array may be empty.
     */
    private fun init() {
        txtPdfSize = view.findViewById(R.id.txtPdfSize)
        txtPdfName = view.findViewById(R.id.txtPdfName)
        imgClose = view.findViewById(R.id.imgClose)
        rlPdfCross = view.findViewById(R.id.rlPdfCross)
        llFileUpload = view.findViewById(R.id.llFileUpload)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        llSlider = view.findViewById(R.id.llSlider)
        txtHeader = view.findViewById(R.id.txtHeader)
        sliderCNumber = view.findViewById(R.id.sliderCNumber)
        imgSliderPro = view.findViewById(R.id.imgSliderPro)
        txtNoChapter = view.findViewById(R.id.txtNoChapter)
        etTopic = view.findViewById(R.id.etTopic)
        etKeyPoint = view.findViewById(R.id.etKeyPoint)
        rlTopic = view.findViewById(R.id.rlTopic)
        rlKeyPoint = view.findViewById(R.id.rlKeyPoint)
        acSelectTone = view.findViewById(R.id.acSelectTone)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilToneMenu = view.findViewById(R.id.tilToneMenu)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        firebaseStorageHelper =
            FirebaseStorageHelper(mActivity, pdfSelectLauncher, permissionLauncher)
        imgClose.setOnClickListener(this)
        rlPdfCross.setOnClickListener(this)
        llFileUpload.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        acSelectTone.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        rlKeyPoint.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        toneArray = resources.getStringArray(R.array.ai_create_section_tone_list)
        // The slider starts at 4 and chapter copies it. After that, only the end of a touch drag
        // and onResume write chapter.
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()
        sliderCNumber.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider value is a Float, and toInt truncates it, so 5.0 gives 5.
                val currentValue: Int = slider.value.toInt()
                chapter = currentValue
            }

        })
        txtHeader.setText("E-Book Outline")
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    /**
     * Both fields start with no compound drawables. Each watcher clears them again once the text
     * is non-empty, which removes the warning icon manageRedirection puts on an empty topic. An
     * empty field keeps whatever icon it has.
     */
    private fun setDrawableVisibility() {
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, 0, 0
        )
        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
            }
        })
        etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, 0, 0
        )
        etKeyPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // Both handlers stop a scrolling parent from taking a focused field's touches, so long
        // text can scroll inside the field itself.
        etTopic.setOnTouchListener { v, event -> topicTouch(v,event) }
        etKeyPoint.setOnTouchListener { v, event -> keyPointTouch(v,event) }
    }

    /**
     * While the field has focus, the parent is asked not to intercept. ACTION_SCROLL reverses that
     * request and is consumed. Every other event returns false, so the EditText still handles it,
     * and nothing changes when the field has no focus.
     */
    private fun topicTouch(v: View, event: MotionEvent): Boolean {
        if (etTopic.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Applies the same rule as topicTouch to etKeyPoint.
     */
    private fun keyPointTouch(v: View, event: MotionEvent): Boolean {
        if (etKeyPoint.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clearing the upload removes only the document text; key points the user typed are
            // kept.
            R.id.imgClose -> {
                pdfText = ""
                rlPdfCross.visibility = View.GONE
                llFileUpload.visibility = View.VISIBLE
            }
            R.id.llFileUpload -> {
                // The helper holds both launchers from init, so a picked file comes back through
                // pdfSelectLauncher and the permission result through permissionLauncher.
                firebaseStorageHelper.selectPdfFile(this)
            }

            R.id.rlTopic -> {
                // Tapping the surrounding row focuses its text field and opens the keyboard
                // through openKeyBoard.
                openKeyBoard(etTopic)
            }

            R.id.rlKeyPoint -> {
                openKeyBoard(etKeyPoint)
            }

            R.id.imgBackHeader -> {
                // The interstitial call comes before finish, which closes the hosting activity and
                // not just this fragment.
                AdUtils.showInterstitialAd(mActivity)
                mActivity.finish()
            }

            R.id.acSelectTone -> {
                // Re-reads the tone array and opens a new sheet tagged "tone". onItemSelected
                // matches that tag to decide which field to update.
                val toneArray: Array<String> =
                    resources.getStringArray(R.array.ai_create_section_tone_list)
                val topicList: List<String> = toneArray.toList()
                val btmSheetFrag = BtmSheetFrag(topicList, "tone")
                btmSheetFrag.setListener(this)
                btmSheetFrag.show(
                    parentFragmentManager, "MyBottomSheetFragment"
                )
            }

            R.id.acSelectLanguage -> {
                // Works like the tone case, using the language array and the tag "language".
                val languageArray: Array<String> =
                    resources.getStringArray(R.array.ai_create_section_language_list)
                val topicList: List<String> = languageArray.toList()
                val btmSheetFrag = BtmSheetFrag(topicList, "language")
                btmSheetFrag.setListener(this)
                btmSheetFrag.show(
                    parentFragmentManager, "MyBottomSheetFragment"
                )
            }

            R.id.btnGenerate -> {
                // Free uses left is dailyCountLimit minus dailyUsedCount. With a limit of 5, using
                // 5 gives 0 and blocks, using 3 gives 2 and proceeds, and a negative result also
                // blocks.
                var getFreeUsesCount =
                    (sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount())
                if (getFreeUsesCount <= 0) {
                    // Non-premium users are sent to SubscriptionActivity with "basic" after both
                    // keyboards close. Premium users at the limit only get a toast.
                    if (!sharedPref.isPremium()) {
                        Toast.makeText(
                            mActivity,
                            "Your Daily Count Expired. Buy Premium to Continue",
                            Toast.LENGTH_SHORT
                        ).show()
                        closeKeyboard(requireContext(), etTopic)
                        closeKeyboard(requireContext(), etKeyPoint)
                        Utils.startActivityWithIntent(
                            mActivity, SubscriptionActivity::class.java, "basic"
                        )
                    } else {
                        Toast.makeText(
                            mActivity,
                            "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    manageRedirection()
                }
            }
        }
    }

    private fun manageRedirection() {
        // An empty topic only shows the warning icon and launches nothing. The topic watcher
        // clears that icon once text is entered.
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_warning, 0
            )
        } else {
            // Tone and language come from the current text of the dropdown views, so a
            // bottom-sheet pick is used even though the tone and language fields stay at their
            // defaults. Empty key points and empty content are still inserted.
            val title = etTopic.text
            val keyPoint = etKeyPoint.text
            val content = pdfText
            val chapter: Int = chapter
            val tone = acSelectTone.text
            val language = acSelectLanguage.text

            // Take the topic Gardening, no key points, no file and 4 chapters. The prompt then
            // begins "Write an ebook on Gardening with keypoints" followed by empty text, then
            // carries "keep 4 chapters" and the tone and language shown in the dropdowns.
            val promptRequest =
                "Write an ebook on $title with keypoints $keyPoint $content & keep $chapter chapters & keep the tone $tone & make it plagiarism free & keep the language $language & dont use any * or any fancy thing Title start with Title: , chapters start with Chapter 1: , Chapter 2: and so on & dont add pointers or highlighters, just add next line, thats it & make sure its unique short ebook outline, even dont add pointers if you generating in hindi or any other language too"

            // OutlineActivity receives the prompt, contentType chapter_outline and a header. It
            // also gets the raw topic and language strings as separate extras.
            val intent = Intent(mActivity, OutlineActivity::class.java)
            intent.putExtra("prompt", promptRequest)
            intent.putExtra("contentType", "chapter_outline")
            intent.putExtra("header", "Your Ebook Outline")
            intent.putExtra("topic", etTopic.text.toString())
            intent.putExtra("language", acSelectLanguage.text.toString())
            startActivity(intent)
        }
    }

    private fun setDefaultMenuValues() {
        // Index 0 of each array is the default, and this throws if an array is empty. The hints
        // are set to empty text so that only the preset value shows in each field.
        language = languageArray.get(0)
        acSelectLanguage.setText(languageArray.get(0))
        tilLanguageMenu.setHint("")
        tone = toneArray.get(0)
        acSelectTone.setText(toneArray.get(0))
        tilToneMenu.setHint("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // view is assigned before init because init looks up every child through it.
        view = inflater.inflate(R.layout.fragment_ebook_outline, container, false)
        init()
        return view
    }

    override fun onItemSelected(item: String, dropDownName: String) {
        // Any dropDownName other than language or tone is ignored. A pick sets the chosen field's
        // text color and its text, but not the language or tone fields.
        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLanguage.setText(item)
        } else if (dropDownName == "tone") {
            acSelectTone.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.ebook_frag_txt_select_color
                )
            )
            acSelectTone.setText(item)
        }
    }

    override fun onResume() {
        // The slider is moved back to 4 on every resume, and chapter follows it.
        sliderCNumber.value = 4f
        chapter = sliderCNumber.value.toInt()
        super.onResume()
    }

    /**
     * Upload results from FirebaseStorageHelper take no action in this fragment.
     */
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {
    }

    override fun onUploadFailure(exception: Exception) {

    }
}
