/*
 * Collects a topic, keywords, a language and an optional PDF or DOCX file, then turns them into an
 * ebook-title prompt for ResultActivity. onCreateView inflates the layout and init binds the
 * views, wires the clicks and builds a FirebaseStorageHelper that holds both result launchers. A
 * click on the upload area goes through the helper. The picked file then comes back to
 * pdfSelectLauncher, which checks the size, pulls out the text, shortens it into pdfText and swaps
 * the upload prompt for a file chip. pdfText is shared state: the picker writes it, the close icon
 * clears it and manageRedirection reads it. The generate button first checks the daily quota kept
 * in sharedPref.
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

import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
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

class EbookTitleFrag : BaseFrag(), View.OnClickListener, BtmSheetFrag.OnItemSelectedListener,
    FirebaseStorageHelper.FirebaseStorageCallback {

    //region Initialization
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var etTopic: TextInputEditText
    private lateinit var etKeyPoint: TextInputEditText
    private lateinit var acSelectLanguage: AutoCompleteTextView
    private lateinit var tilLanguageMenu: TextInputLayout
    private lateinit var btnGenerate: AppCompatButton
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var languageArray: Array<String>
    private lateinit var view: View
    private lateinit var rlTopic: RelativeLayout
    private lateinit var rlKeyPoint: RelativeLayout
    private lateinit var imgClose: AppCompatImageView
    private lateinit var rlPdfCross: RelativeLayout
    private lateinit var llFileUpload: LinearLayoutCompat
    private lateinit var txtPdfName: AppCompatTextView
    private lateinit var txtPdfSize: AppCompatTextView
    private var language: String = ""
    /**
     * Text pulled from the picked file, after shortening; it is empty when no file is chosen, when
     * the close icon is tapped or when PDF reading fails.
     */
    var pdfText: String = ""
    private var fileType: String = ""
    /**
     * Built in init with both launchers, so every click that uses it depends on onCreateView
     * having run first.
     */
    private lateinit var firebaseStorageHelper: FirebaseStorageHelper
    /**
     * The content resolver type, turned into a string; a null type becomes the text "null" and
     * matches neither extraction branch.
     */
    private var mimeType: String = ""
    private var fileName: String = ""
    //endregion

    //region Manage Activity result for file reading while file select
    private val pdfSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs only for RESULT_OK with a non-null Uri; a cancelled pick changes nothing.
                result.data?.data?.let { uri: Uri ->

                    val firstSize = Utils.getFileSizeFromUri(mActivity,uri)
                    // Size is compared in the same unit that is shown as "MB" below; a 72 MB file
                    // is refused here and the previous selection stays as it was.
                    if(firstSize>50){
                        Toast.makeText(mActivity,"File size should be less than 50MB",Toast.LENGTH_SHORT).show()
                    }else{
                        fileName = Utils.getFileNameFromUri(mActivity, uri)!!
                        mimeType = "${mActivity.contentResolver.getType(uri)}"
                        if (mimeType == "application/pdf"){
                            // Extraction runs in a coroutine on the fragment's lifecycleScope,
                            // with the outline loader shown until the finally block.
                            lifecycleScope.launch {
                                CmnUtils.showOutlineLoader(mActivity)
                                try {
                                    pdfText = firebaseStorageHelper.extractPDFData(Utils.pdfUriToByteArray(mActivity, uri)!!)
                                    // Length rule, for example: 2,800 characters stay whole;
                                    // 15,000 go to Text2Summary; 150,000 are cut to the first
                                    // 2,500; 400,000 go to Text2SummaryLarge.
                                    if (pdfText.isNotEmpty() and (pdfText.length > 3000)) {
                                        if(pdfText.length < 20000){
                                            pdfText = Text2Summary.summarize(pdfText, 0.3f)
                                        } else if(pdfText.length < 300000){
                                            pdfText = pdfText.substring(0,2500)
                                        } else{
                                            pdfText = Text2SummaryLarge.summarizeLargeText(pdfText,10000,3)
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any failure while reading or shortening leaves pdfText
                                    // empty, so the prompt is built without file text.
                                    pdfText = ""
                                    Toast.makeText(mActivity, "Unable to read the file", Toast.LENGTH_SHORT).show()
                                } finally {
                                    // Being in finally, the loader is dismissed on both the
                                    // success path and the failure path.
                                    CmnUtils.dismissOutlineLoader()
                                }
                            }
                        } else if (mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document") {
                            // DOCX text is read at once on this thread and is then shortened by
                            // the same length rule as PDF text.
                            pdfText = firebaseStorageHelper.extractDocxData(uri)
                            // The check is strict: exactly 3,000 characters are kept whole, while
                            // 3,001 are shortened.
                            if (pdfText.length > 3000) {
                                pdfText = if (pdfText.length < 20000) Text2Summary.summarize(pdfText, 0.3f)
                                else if (pdfText.length < 300000) pdfText.substring(0, 2500)
                                else Text2SummaryLarge.summarizeLargeText(pdfText, 10000, 3)
                            }
                        }
                        // Any type other than PDF, including the DOCX type, is marked "doc".
                        fileType = if(mimeType == "application/pdf"){
                            "pdf"
                        }else{
                            "doc"
                        }

                        // The chip is filled and shown for every accepted file, even when
                        // extraction failed or the type matched neither branch.
                        txtPdfSize.text = "$firstSize MB"
                        txtPdfName.text = "$fileName"
                        llFileUpload.visibility = View.GONE
                        rlPdfCross.visibility = View.VISIBLE
                    }
                }
            }
        }


    /**
     * Both launchers are registered as property initializers, which happen while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Continue the action
                firebaseStorageHelper.selectPdfFile(this)
            } else {
                Toast.makeText(activity, "Please enable the permissions", Toast.LENGTH_SHORT).show()
            }
        }
    //endregion

    //region initialization
    private fun init() {
        txtPdfSize = view.findViewById(R.id.txtPdfSize)
        txtPdfName = view.findViewById(R.id.txtPdfName)
        imgClose = view.findViewById(R.id.imgClose)
        rlPdfCross = view.findViewById(R.id.rlPdfCross)
        llFileUpload = view.findViewById(R.id.llFileUpload)
        btnGenerate = view.findViewById(R.id.btnGenerate)
        txtHeader = view.findViewById(R.id.txtHeader)
        etTopic = view.findViewById(R.id.etTopic)
        etKeyPoint = view.findViewById(R.id.etKeyPoint)
        rlTopic = view.findViewById(R.id.rlTopic)
        rlKeyPoint = view.findViewById(R.id.rlKeyPoint)
        acSelectLanguage = view.findViewById(R.id.acSelectLanguage)
        tilLanguageMenu = view.findViewById(R.id.tilLanguageMenu)
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        imgBackHeader.setOnClickListener(this)
        acSelectLanguage.setOnClickListener(this)
        rlTopic.setOnClickListener(this)
        rlKeyPoint.setOnClickListener(this)
        btnGenerate.setOnClickListener(this)
        // Both launchers already exist by this point, because property initializers run before
        // onCreateView calls init.
        firebaseStorageHelper = FirebaseStorageHelper(mActivity, pdfSelectLauncher, permissionLauncher)
        imgClose.setOnClickListener(this)
        rlPdfCross.setOnClickListener(this)
        llFileUpload.setOnClickListener(this)
        // Must be loaded before setDefaultMenuValues, which reads its first entry.
        languageArray = resources.getStringArray(R.array.ai_create_section_language_list)
        txtHeader.setText("E-Book Title")
        setDefaultMenuValues()
        setDrawableVisibility()
        setScrollInTextInput()
    }
    //endregion

    //region redirection
    private fun manageRedirection() {
        // An empty topic only shows a warning icon and does not navigate; the topic watcher clears
        // the icon once text is typed.
        if (etTopic.text!!.isEmpty()) {
            etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_warning, 0
            )
        } else {
            val topic = etTopic.text
            // The file text goes into the prompt's key point slot, while the keyword field
            // supplies the keywords.
            val keyPoint = pdfText
            val keywords = etKeyPoint.text
            val language = acSelectLanguage.text
            // For example, topic "Space", no file, keywords "stars" and language "English" give
            // "Write ebook Titles for topic Space  and keywords stars & keep the language
            // English", with two spaces where the empty file text sits.
            val sentencePrompt = "Write ebook Titles for topic $topic $keyPoint and keywords $keywords & keep the language $language"
            val intent = Intent(mActivity, ResultActivity::class.java)
            intent.putExtra("prompt", sentencePrompt)
            intent.putExtra("contentType", "title_frag")
            intent.putExtra("header", "Your Ebook Title")
            intent.putExtra("topic", etTopic.text.toString())
            // The language is taken from the dropdown's current text, so a choice made in the
            // bottom sheet is used here.
            intent.putExtra("language", acSelectLanguage.text.toString())
            startActivity(intent)
        }
    }
    //endregion

    //region set default menu values
    private fun setDefaultMenuValues() {
        // The first list entry is the default; this field is not updated by later dropdown
        // choices.
        language = languageArray[0]
        acSelectLanguage.setText(languageArray[0])

        tilLanguageMenu.hint = ""
    }

    //endregion

    //region set drawable visibility
    private fun setDrawableVisibility() {
        // Both fields start with no icon. Their watchers only ever remove the icon and never add
        // one.
        etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action needed here
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No action needed here
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

        etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        etKeyPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action needed here
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No action needed here
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    etKeyPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })
    }

    //endregion

    //region scroll in text input
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollInTextInput() {
        // While focused, the field asks its parent not to intercept touches, so drags scroll the
        // text instead of the outer layout. A masked ACTION_SCROLL hands interception back and is
        // consumed. Every other event returns false, so the field still handles it normally.
        etTopic.setOnTouchListener { v, event ->
            if (etTopic.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        // Same touch handling as for the topic field.
        etKeyPoint.setOnTouchListener { v, event ->
            if (etKeyPoint.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }

    //endregion

    //region click
    override fun onClick(v: View) {
        // Clicks are dispatched by view id; the views registered in init are the only sources.
        if (v.id == R.id.rlTopic) {
            openKeyBoard(etTopic)
        } else if (v.id == R.id.rlKeyPoint) {
            openKeyBoard(etKeyPoint)
        } else if (v.id == R.id.llFileUpload) {
            firebaseStorageHelper.selectPdfFile(this)
        } else if (v.id == R.id.imgClose) {
            // Clearing the file also empties the keyword field and shows the upload prompt again.
            pdfText = ""
            etKeyPoint.setText(pdfText)
            rlPdfCross.visibility = View.GONE
            llFileUpload.visibility = View.VISIBLE
        } else if (v.id == R.id.imgBackHeader) {
            // The interstitial call comes before finish, so back always closes the host activity.
            AdUtils.showInterstitialAd(mActivity)
            mActivity.finish()
        } else if (v.id == R.id.acSelectLanguage) {
            val stringArray =
                resources.getStringArray(R.array.ai_create_section_language_list)
            val list = stringArray.toList()
            // The "language" tag is what onItemSelected matches to route the chosen item back to
            // this dropdown.
            val bottomSheetFragment = BtmSheetFrag(list, "language")
            // Set listener if needed
            bottomSheetFragment.setListener(this)
            bottomSheetFragment.show(parentFragmentManager, "MyBottomSheetFragment")
        } else if (v.id == R.id.btnGenerate) {
            // Remaining uses equal limit minus used; for example, a limit of 5 with 5 used gives
            // 0, so generation is blocked.
            val dailyCount =
                sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()

            if (dailyCount <= 0){
                // Non-premium users get both keyboards closed and are sent to the subscription
                // screen; premium users only get a message to come back the next day.
                if(!sharedPref.isPremium()){
                    Toast.makeText(
                        mActivity,
                        "Your Daily Count Expired. Buy Premium to Continue",
                        Toast.LENGTH_SHORT
                    ).show()
                    closeKeyboard(requireContext(), etTopic)
                    closeKeyboard(requireContext(), etKeyPoint)
                    Utils.startActivityWithIntent(mActivity, SubscriptionActivity::class.java,"basic")
                }else{
                    Toast.makeText(
                        mActivity,
                        "Your Daily Count Expired. Please Comeback tomorrow!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }else{
                // Remaining count is positive, so validation and navigation happen in
                // manageRedirection.
                manageRedirection()
            }
        }
    }
    //endregion

    //region fragment override methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view must be stored before init, because init finds every widget through it.
        view = inflater.inflate(R.layout.fragment_ebook_title, container, false)
        init()
        return view
    }

    //endregion

    //region Item selection from menu
    override fun onItemSelected(item: String, dropDownName: String) {
        // Only the language dropdown is handled. The new text colour marks that a value was
        // picked, and the text is what manageRedirection later reads.
        if (dropDownName == "language") {
            acSelectLanguage.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.ebook_frag_txt_select_color
                )
            )
            acSelectLanguage.setText(item)
        }
    }
    //endregion

    //region FireBaseStorage pdf upload completed
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {

    }

    /**
     * Upload outcomes do not change this screen; both storage callbacks have empty bodies.
     */
    override fun onUploadFailure(exception: Exception) {

    }
    //endregion

}
