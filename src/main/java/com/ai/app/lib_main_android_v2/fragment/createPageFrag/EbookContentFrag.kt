/*
 * Collects an e-book topic, key points, tone, language and an optional PDF or Word document, then
 * opens ResultActivity with a prompt built from them. init finds the views, wires every click to
 * onClick and builds a FirebaseStorageHelper holding both result launchers, so file picks and
 * permission answers return to the callbacks here. A picked file's text is extracted, shortened by
 * length and stored in pdfText, the state shared between the picker callback, the clear button and
 * prompt building. Pressing Generate first checks the daily usage quota and only then calls
 * manageRedirection, which needs a non-empty topic.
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

import androidx.activity.result.ActivityResult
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
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.BtmSheetFrag
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.StorageMetadata

import kotlinx.coroutines.launch

import unnamed.Text2Summary

class EbookContentFrag : BaseFrag(), View.OnClickListener, BtmSheetFrag.OnItemSelectedListener,
    FirebaseStorageHelper.FirebaseStorageCallback {
    // Member variables
    private lateinit var view: View
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var etTopic: TextInputEditText
    private lateinit var etKeyPoint: TextInputEditText
    private lateinit var llFileUpload: LinearLayoutCompat
    private lateinit var rlPdfCross: RelativeLayout
    private lateinit var rlTopic: RelativeLayout
    private lateinit var rlKeyPoint: RelativeLayout
    private lateinit var acSelectTone: AutoCompleteTextView
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilToneMenu: TextInputLayout
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var txtPdfSize: AppCompatTextView
    private lateinit var txtPdfName: AppCompatTextView
    private lateinit var imgClose: AppCompatImageView

    // Data arrays and selections
    private lateinit var languageArray: Array<String>
    private lateinit var toneArray: Array<String>
    private var language = ""
    private var tone = ""
    /**
     * Holds the extracted and possibly shortened document text that is appended to the prompt; it
     * is empty when no file is attached, after the close button, or after a failed PDF read.
     */
    var pdfText = ""
    /**
     * Set to "pdf" or "doc" after each accepted pick of 50 MB or less.
     */
    private var fileType = ""
    private var mimeType = ""
    private var fileName = ""

    // Activity result launchers for file selection
    private val pdfSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Handle PDF picked result
        if (result.resultCode == Activity.RESULT_OK) {
            // If the picker returns no data or no URI, the let block is skipped and nothing on
            // screen changes.
            val selectedFileUri: Uri? = result.data?.data
            selectedFileUri?.let {
                val fileSizeInMB = Utils.getFileSizeFromUri(mActivity, it)
                // The size is compared in megabytes and includes the limit itself, so a 50.0 MB
                // file is accepted and a 50.1 MB file only gets the toast.
                if (fileSizeInMB <= 50.0) {
                    fileName = Utils.getFileNameFromUri(mActivity, it)!!
                    // getType can return null, which toString turns into the text "null"; that
                    // matches neither branch below, so pdfText is left as it was and fileType
                    // becomes "doc".
                    mimeType = mActivity.contentResolver.getType(it).toString()
                    if (mimeType == "application/pdf") {
                        lifecycleScope.launch {
                            CmnUtils.showOutlineLoader(mActivity)
                            try {
                                // The non-null assertion throws if the URI cannot be read into
                                // bytes; the catch below then clears pdfText and shows a toast.
                                val byteArray = Utils.pdfUriToByteArray(mActivity, it)!!
                                pdfText = firebaseStorageHelper.extractPDFData(byteArray)
                                // Text of 3000 characters or fewer is kept whole. Longer text is
                                // reduced by length: 15,000 characters go to Text2Summary with
                                // ratio 0.3, 100,000 characters are cut to their first 2500, and
                                // 500,000 characters go to summarizeLargeText with 10000 and 3.
                                if (pdfText.isNotEmpty() && pdfText.length > 3000) {
                                    when {
                                        pdfText.length < 20000 -> {
                                            pdfText = Text2Summary.summarize(pdfText, 0.3.toFloat())
                                        }
                                        pdfText.length < 300000 -> {
                                            pdfText = pdfText.substring(0, 2500)
                                        }
                                        else -> {
                                            pdfText = Text2SummaryLarge.summarizeLargeText(pdfText, 10000, 3)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                pdfText = ""
                                Toast.makeText(mActivity, "Unable to read the file", Toast.LENGTH_SHORT).show()
                            } finally {
                                // The loader is dismissed whether extraction and summarizing
                                // finish normally or throw.
                                CmnUtils.dismissOutlineLoader()
                            }
                        }
                    } else if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                        // DOCX text is read right away, outside the coroutine, and is then
                        // shortened the way PDF text is.
                        pdfText = firebaseStorageHelper.extractDocxData(it)
                        if (pdfText.length > 3000) {
                            pdfText = if (pdfText.length < 20000) Text2Summary.summarize(pdfText, 0.3f)
                            else if (pdfText.length < 300000) pdfText.substring(0, 2500)
                            else Text2SummaryLarge.summarizeLargeText(pdfText, 10000, 3)
                        }
                    }
                    // For a PDF these lines run as soon as the coroutine is launched, before
                    // extraction finishes, so the file card appears while pdfText is still being
                    // filled in behind the loader.
                    fileType = if (mimeType == "application/pdf") "pdf" else "doc"
                    // The size is shown as the raw Double, for example "12.5 MB".
                    txtPdfSize.text = "$fileSizeInMB MB"
                    txtPdfName.text = fileName
                    llFileUpload.visibility = View.GONE
                    rlPdfCross.visibility = View.VISIBLE
                } else {
                    Toast.makeText(mActivity, "File size should be less than 50MB", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * When the permission is granted, the same file picker is opened again through the helper; a
     * denial only shows a toast and leaves the upload area as it is.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Handle permission result
        if (isGranted) {
            firebaseStorageHelper.selectPdfFile(this)
        } else {
            Toast.makeText(activity, "Please enable the permissions", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Created in init from the two launchers above. Both are registered as property initializers,
     * so they are in place when the fragment is constructed, before any file pick can start.
     */
    lateinit var firebaseStorageHelper: FirebaseStorageHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        view = inflater.inflate(R.layout.fragment_ebook_content, container, false)
        init()
        return view
    }

    // Initialize views and setup event handlers
    private fun init() {
        txtPdfSize = view.findViewById(R.id.txtPdfSize)
        txtPdfName = view.findViewById(R.id.txtPdfName)
        imgClose = view.findViewById(R.id.imgClose)
        rlPdfCross = view.findViewById(R.id.rlPdfCross)
        llFileUpload = view.findViewById(R.id.llFileUpload)
        txtHeader = view.findViewById(R.id.txtHeader)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        etTopic = view.findViewById(R.id.etTopic)
        etKeyPoint = view.findViewById(R.id.etKeyPoint)
        rlTopic = view.findViewById(R.id.rlTopic)
        rlKeyPoint = view.findViewById(R.id.rlKeyPoint)
        acSelectTone = view.findViewById(R.id.acSelectTone)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilToneMenu = view.findViewById(R.id.tilToneMenu)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        // The helper gets the activity and both launchers, so results of its file and permission
        // requests come back to the lambdas in this fragment.
        firebaseStorageHelper = FirebaseStorageHelper(mActivity, pdfSelectLauncher, permissionLauncher)
        imgClose.setOnClickListener(this)
        rlPdfCross.setOnClickListener(this)
        llFileUpload.setOnClickListener(this)
        acSelectTone.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        rlKeyPoint.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        // Both arrays are read once here; setDefaultMenuValues takes index 0 of each, so each
        // array must have at least one entry.
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        toneArray = resources.getStringArray(R.array.ai_create_section_tone_list)
        txtHeader.text = "E-Book Content"
        // Defaults are set before the text watchers are added, and the watchers only ever clear
        // the warning icon.
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }

    // Validate the topic and open the result screen with the generated prompt
    private fun manageRedirection() {
        // An empty topic only puts the warning icon on the field; the watcher in
        // setDrawableVisibility removes it again once any text is typed.
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_warning, 0
            )
        } else {
            val topic = etTopic.text
            val keypoint = etKeyPoint.text
            val tone = acSelectTone.text
            val language = acSelectLanguage.text
            // The prompt reads tone and language from the dropdown text, which onItemSelected
            // updates; the tone and language fields are set only by setDefaultMenuValues. With no
            // file attached, pdfText adds nothing after the key points.
            val finalPrompt =
                "Write an article on $topic with keypoints $keypoint $pdfText & keep the tone $tone &  keep the language $language"

            val intent = Intent(mActivity, ResultActivity::class.java)
            intent.putExtra("prompt", finalPrompt)
            intent.putExtra("contentType", "content_frag")
            intent.putExtra("header", "Your Ebook Content")
            intent.putExtra("topic", etTopic.text.toString())
            intent.putExtra("language", acSelectLanguage.text.toString())
            startActivity(intent)
        }
    }

    //Sets the default values for menus
    private fun setDefaultMenuValues() {
        // Both the stored selection and the shown text start from the first array entry, and the
        // hint is cleared so it does not overlap the preset text.
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])
        tilLanguageMenu.hint = ""
        tone = toneArray[0]
        acSelectTone.setText(toneArray[0])
        tilToneMenu.hint = ""
    }

    private fun setDrawableVisibility() {
        // Set topic change listener
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // Only non-empty text clears the end icon; clearing the field does not bring the warning
        // back, only a failed Generate does.
        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

        // Set key point change listener
        etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etKeyPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })
    }

    // Set scroll behavior in the text input views
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // While the field has focus, its parent is told not to intercept touches, so dragging
        // scrolls the field's own text instead of the outer layout. Returning false still lets the
        // field handle the touch normally.
        etTopic.setOnTouchListener { view, event ->
            if (etTopic.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // For a generic ACTION_SCROLL event, interception is handed back to the parent and
                // the event is consumed here.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
        etKeyPoint.setOnTouchListener { view, event ->
            if (etKeyPoint.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    // Handle click events
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlTopic -> openKeyBoard(etTopic)
            R.id.rlKeyPoint -> openKeyBoard(etKeyPoint)
            R.id.llFileUpload -> {
                // Opens the picker through the helper; its result arrives in pdfSelectLauncher.
                firebaseStorageHelper.selectPdfFile(this)
            }

            R.id.imgClose -> {
                // Clearing removes only the document text; key points the user typed are kept.
                pdfText = ""
                rlPdfCross.visibility = View.GONE
                llFileUpload.visibility = View.VISIBLE
            }

            R.id.imgBackHeader -> {
                AdUtils.showInterstitialAd(mActivity)
                mActivity.finish()
            }

            R.id.acSelectTone -> {
                val toneList = resources.getStringArray(R.array.ai_create_section_tone_list).toList()
                // Both bottom sheets use the same tag, and the second argument ("tone" or
                // "language") is the name that onItemSelected uses to route the chosen item.
                val toneBottomSheet = BtmSheetFrag(toneList, "tone")
                toneBottomSheet.setListener(this)
                toneBottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            R.id.acSelectLanguage -> {
                val languageList = resources.getStringArray(R.array.ai_create_section_language_list).toList()
                val languageBottomSheet = BtmSheetFrag(languageList, "language")
                languageBottomSheet.setListener(this)
                languageBottomSheet.show(parentFragmentManager, "MyBottomSheetFragment")
            }

            R.id.btnGenerate -> {
                // Remaining uses are the limit minus the used count. For example, a limit of 5
                // with 5 used leaves 0 and blocks generation, while 3 used leaves 2 and proceeds
                // to manageRedirection.
                if ((sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()) <= 0L) {
                    // Non-premium users are sent to SubscriptionActivity with "basic" after both
                    // keyboards are closed; premium users who reached the limit only see a toast.
                    if (!sharedPref.isPremium()) {
                        Toast.makeText(mActivity, "Your Daily Count Expired. Buy Premium to Continue", Toast.LENGTH_SHORT).show()
                        closeKeyboard(requireContext(), etTopic)
                        closeKeyboard(requireContext(), etKeyPoint)
                        Utils.startActivityWithIntent(mActivity, SubscriptionActivity::class.java, "basic")
                    } else {
                        Toast.makeText(mActivity, "Your Daily Count Expired. Please Comeback tomorrow!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    manageRedirection()
                }
            }
        }
    }

    // Handle onItemSelected method
    override fun onItemSelected(item: String, dropDownName: String) {
        // The name passed when the sheet was built picks the field to update; any other name is
        // ignored. The chosen text also gets the selected color, which sets it apart from the
        // default.
        when (dropDownName) {
            "language" -> {
                acSelectLanguage.setTextColor(ContextCompat.getColor(mActivity, R.color.ebook_frag_txt_select_color))
                acSelectLanguage.setText(item)
            }

            "tone" -> {
                acSelectTone.setTextColor(ContextCompat.getColor(mActivity, R.color.ebook_frag_txt_select_color))
                acSelectTone.setText(item)
            }
        }
    }

    // Handle onUploadSuccess method
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {}

    // Handle onUploadFailure method
    override fun onUploadFailure(exception: Exception) {}
}
