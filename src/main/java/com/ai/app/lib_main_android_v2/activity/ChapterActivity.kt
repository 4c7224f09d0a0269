/*
 * Shows the chapters of one generated story session and lets the user read, edit, listen to,
 * export and illustrate each chapter. It can also ask a remote function to expand a chapter into
 * full text. init reads the session ID and language from the intent, then fetchHistory loads
 * history and chapters: through FirebaseHelperClass when the user is signed in, otherwise through
 * the local ChapterService and HistoryService, whose callbacks this class implements. Chapter
 * results are filtered to the session, sorted and handed to setChapterNoAdapter, which sets
 * currentChapterDetails. Most click handlers then read or change that chapter and save it back
 * through the same signed-in-or-local split. Generation runs callFirebaseAPI, then manageResponse,
 * then updateDailyCount and hitPexelChapterGen, in that order.
 */
package com.ai.app.lib_main_android_v2.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_cmn_android_v2.model.PexelsResponse
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.AppWiseData
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.model.request.APIRequest
import com.ai.app.lib_cmn_android_v2.model.response.ApiResponse
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.BtmSheetChapter
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.TTSHandler
import com.ai.app.lib_main_android_v2.adapter.ChapterNoAdapter
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.retrofit.RestAdapter
import com.ai.app.lib_main_android_v2.retrofit.RestServices
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageMetadata

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.FirebaseHelperClass

/**
 * Acts as its own click listener and as the callback target for the chapter, history and
 * daily-limit services, so their results arrive in the override methods below rather than in
 * lambdas.
 */
class ChapterActivity : BaseActivity(),
    ChapterService.ChapterCallbacks, View.OnClickListener, HistoryService.HistoryCallbacks, DailyLimitService.DailyLimitCallBacks, FirebaseStorageHelper.FirebaseStorageCallback  {

    private lateinit var llAfterGen: LinearLayoutCompat
    /**
     * Session whose history and chapters this screen shows, read from the "sessionID" extra in
     * init with -1 when missing. Every fetch callback keeps only records whose sessionId equals
     * it.
     */
    private var sessionID:Long = 0
    private lateinit var svResult: ScrollView
    private lateinit var llEditSection: LinearLayoutCompat
    private lateinit var imgProIconFooter: AppCompatImageView
    private lateinit var imgDownload: AppCompatImageView
    private lateinit var imgDelete: AppCompatImageView
    private lateinit var rlImage: RelativeLayout
    private lateinit var imgChapter: AppCompatImageView
    private lateinit var imgMusic: AppCompatImageView
    private lateinit var imgProIconHeader: AppCompatImageView
    private lateinit var imgCopyHeader: AppCompatImageView
    private lateinit var imgShareHeader: AppCompatImageView
    private lateinit var imgDotHeader: AppCompatImageView
    private lateinit var imgMedia: AppCompatImageView
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgEdit: AppCompatImageView
    private lateinit var layoutFooter: View
    private lateinit var btnChapter: AppCompatButton
    private lateinit var btnEdit: AppCompatButton
    private lateinit var txtChapterNo: AppCompatTextView
    private lateinit var txtChapterTitle: AppCompatTextView
    private lateinit var txtChapterContent: AppCompatTextView
    private lateinit var llTwoOption: LinearLayoutCompat
    private lateinit var etEdit: AppCompatEditText
    private lateinit var btnSave: AppCompatButton
    private lateinit var imgFeedBackFooter: AppCompatImageView
    private lateinit var imgShareFooter: AppCompatImageView
    private lateinit var imgCopyFooter: AppCompatImageView
    private lateinit var imgPdf: AppCompatImageView

    /**
     * Language from the "language" extra. Calling toString on the nullable extra turns a missing
     * value into the text "null". It seeds the first TTSHandler and is passed to every speakText
     * call, even after the handler is rebuilt with the history's language.
     */
    private var language = ""
    /**
     * Value of the "pos" extra, -1 when absent; in that case onBackPressed opens DashboardActivity
     * instead of just finishing. The adapter click listener has its own pos parameter that hides
     * this field.
     */
    private var pos: Int = 0
    /**
     * Speech state: 0 before any playback, 2 while speaking, 1 after stopPlay. Both 0 and 1 start
     * speaking the whole chapter from the start, and 2 stops it.
     */
    private var playStatus = 0
    private lateinit var ttsHandler: TTSHandler
    private lateinit var chapterService: ChapterService
    private lateinit var historyService: HistoryService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var firebaseHelperClass: FirebaseHelperClass

    private lateinit var rvChapterNo: RecyclerView
    private lateinit var chapterNoAdapter: ChapterNoAdapter

    /**
     * History record for this session. It is assigned only when a fetched history has a matching
     * sessionId; when several match, the last one in the list wins. Handlers that read its
     * language or genType need it to have arrived first.
     */
    private lateinit var currentHistoryDetails: HistoryDetails
    /**
     * Chapter currently on screen. setChapterNoAdapter sets it to the first chapter and each
     * adapter tap replaces it. The edit, delete, image and generation handlers change it in place
     * before saving it.
     */
    private lateinit var currentChapterDetails: ChapterDetails
    /**
     * App-specific remote config parsed in init; only its pexels_key is read here, by both image
     * searches.
     */
    private lateinit var remoteConfigData: AppWiseData
    /**
     * Sorted chapters of this session, used to export every chapter as one PDF. fetchHistory sets
     * it to an empty list first, so the download sheet has a list before chapters arrive.
     */
    private lateinit var chapterList: List<ChapterDetails>
    /**
     * Last image link set or cleared. It mirrors currentChapterDetails.chapterImageLink, which is
     * the value actually saved and displayed.
     */
    private var imgLink = ""

    /**
     * Back works in three steps. If the edit section is open, it closes it without saving and
     * restores the reading views: the footer shows when the chapter has an outline, the two-option
     * row when it does not. Otherwise a screen opened without a "pos" extra goes to
     * DashboardActivity, and any other screen just finishes.
     */
    override fun onBackPressed() {
        if (llEditSection.visibility == View.VISIBLE){
            llEditSection.visibility = View.GONE
            svResult.visibility = View.VISIBLE
            llAfterGen.visibility = View.VISIBLE
            txtChapterContent.visibility = View.VISIBLE
            if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
                layoutFooter.visibility = View.VISIBLE
                llTwoOption.visibility = View.GONE
            } else {
                layoutFooter.visibility = View.GONE
                llTwoOption.visibility = View.VISIBLE
            }
        } else if (pos == -1){
            Utils.startActivity(getActivity(), DashboardActivity::class.java, true)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)
        AnalyticsHelper.getInstance().logEvent("event_app_chapter_shown", null)
        init()
    }

    /**
     * Binds every view, reads the intent extras, wires the clickable views to onClick and starts
     * the asynchronous loads. Order matters: sessionID must be read before fetchHistory because
     * the fetch callbacks filter on it, and the services must exist before the daily limit and
     * history requests are made.
     */
    private fun init() {
        llAfterGen = findViewById(R.id.llAfterGen)
        svResult = findViewById(R.id.svResult)
        llEditSection = findViewById(R.id.llEditSection)
        imgProIconFooter = findViewById(R.id.imgProIconFooter)
        imgDownload = findViewById(R.id.imgDownload)
        imgDelete = findViewById(R.id.imgDelete)
        rlImage = findViewById(R.id.rlImage)
        imgChapter = findViewById(R.id.imgChapter)
        imgMusic = findViewById(R.id.imgMusic)
        imgProIconHeader = findViewById(R.id.imgProIconHeader)
        imgCopyHeader = findViewById(R.id.imgCopyHeader)
        imgShareHeader = findViewById(R.id.imgShareHeader)
        imgDotHeader = findViewById(R.id.imgDotHeader)
        imgMedia = findViewById(R.id.imgMedia)
        imgBackHeader = findViewById(R.id.imgBackHeader)
        txtHeader = findViewById(R.id.txtHeader)
        imgEdit = findViewById(R.id.imgEdit)
        layoutFooter = findViewById(R.id.layoutFooter)
        btnChapter = findViewById(R.id.btnChapter)
        btnEdit = findViewById(R.id.btnEdit)
        txtChapterNo = findViewById(R.id.txtChapterNo)
        txtChapterTitle = findViewById(R.id.txtChapterTitle)
        txtChapterContent = findViewById(R.id.txtChapterContent)
        llTwoOption = findViewById(R.id.llTwoOption)
        etEdit = findViewById(R.id.etEdit)
        btnSave = findViewById(R.id.btnSave)
        imgFeedBackFooter = findViewById(R.id.imgFeedBackFooter)
        imgShareFooter = findViewById(R.id.imgShareFooter)
        imgCopyFooter = findViewById(R.id.imgCopyFooter)
        imgPdf = findViewById(R.id.imgPdf)


        language = (intent.getStringExtra("language") as String?).toString()
        pos = intent.getIntExtra("pos", -1)

        // All listeners point at this activity and onClick tells the views apart by ID. A view
        // registered here that onClick does not list, such as layoutFooter, does nothing when
        // tapped.
        imgProIconFooter.setOnClickListener(this)
        imgDelete.setOnClickListener(this)
        imgMusic.setOnClickListener(this)
        imgShareFooter.setOnClickListener(this)
        imgPdf.setOnClickListener(this)
        imgCopyFooter.setOnClickListener(this)
        imgFeedBackFooter.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        imgProIconHeader.setOnClickListener(this)
        imgCopyHeader.setOnClickListener(this)
        imgShareHeader.setOnClickListener(this)
        imgDotHeader.setOnClickListener(this)
        btnEdit.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnChapter.setOnClickListener(this)
        layoutFooter.setOnClickListener(this)
        imgEdit.setOnClickListener(this)
        imgMedia.setOnClickListener(this)
        imgDownload.setOnClickListener(this)


        txtHeader.text = "Chapters"
        imgMedia.visibility = View.VISIBLE
        imgDownload.visibility = View.VISIBLE

        // The footer copy, share and PDF icons start hidden, though onClick still has handlers for
        // them.
        imgCopyFooter.visibility = View.GONE
        imgShareFooter.visibility = View.GONE
        imgPdf.visibility = View.GONE

        // The first speech handler uses the intent language. The history callbacks replace it with
        // one built from the session's stored language once a matching history arrives.
        ttsHandler = TTSHandler(getActivity(), language)

        // Remote config is kept as a serialized string in shared preferences. It is turned back
        // into a PlanResponse and narrowed to this app's AppWiseData, which supplies the image
        // search key.
        val sp = SharedPref(getActivity())
        //  Remote Config...
        val sharedPrefConfigRes: String = sp.remoteConfigValues()
        val configResponse: PlanResponse =
            CmnUtils.stringToObject(sharedPrefConfigRes, PlanResponse::class.java) as PlanResponse
        remoteConfigData = CmnUtils.getRemoteConfigByApp(getActivity(), configResponse)

        // Each service is bound to lifecycleScope and reports back through this activity, so
        // results land in onChapterFetchSuccess, onHistoryFetchSuccess and getDailyLimit.
        chapterService = ChapterService(getActivity(), lifecycleScope, this)
        historyService = HistoryService(getActivity(), lifecycleScope, this)
        dailyLimitService = DailyLimitService(getActivity(), lifecycleScope, this)
        firebaseHelperClass = FirebaseHelperClass(getActivity(), lifecycleScope)


        // Loads the stored daily limit record. getDailyLimit copies it into shared preferences,
        // where btnChapter and updateDailyCount read the counts; updateDailyCount writes back
        // under the same ID.
        dailyLimitService.getDailyLimitByID("free-001")
        sessionID = intent.getLongExtra("sessionID", -1)

        // Pro icons are hidden only when the product ID contains "advance", the same test that
        // gates editing and generation in onClick.
        if (getSharedPref().productID().contains("advance")) {
            imgProIconHeader.visibility = View.GONE
            imgProIconFooter.visibility = View.GONE
        } else {
            imgProIconHeader.visibility = View.VISIBLE
            imgProIconFooter.visibility = View.VISIBLE
        }

        // For FetchHistory
        fetchHistory()

    }

    /**
     * Local history callback, used when the user is not signed in. It scans every history, keeps
     * the last one whose sessionId matches, and rebuilds the speech handler with that record's
     * language. With no match the field stays uninitialized and the intent-language handler
     * remains.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        for (pos in 0..listHistory.size - 1) {
            if (listHistory[pos].sessionId != null && listHistory[pos].sessionId == sessionID) {
                currentHistoryDetails = listHistory[pos]
            }
        }
        if (::currentHistoryDetails.isInitialized) ttsHandler = TTSHandler(getActivity(), currentHistoryDetails.language)
    }

    /**
     * Local chapter callback. It keeps the chapters of this session and orders them by chapterNo
     * read as an integer, so "10", "2", "1" become 1, 2, 10 rather than the text order 1, 10, 2.
     * The parse needs every kept chapterNo to be a number.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
        val chapters: MutableList<ChapterDetails> = ArrayList()
        for (pos in 0..listChapter.size - 1) {
            if (sessionID == listChapter[pos].sessionId){
                chapters.add(listChapter[pos])
            }
        }
        setChapterNoAdapter(chapters.sortedBy { it.chapterNo!!.toInt() })
    }

    /**
     * Shows the given, already sorted chapters. It stores a copy for whole-book export, builds a
     * one-row grid of chapter numbers and displays the first chapter. The adapter receives only
     * the count, and the click listener closes over this list to map a tapped position back to its
     * chapter.
     */
    private fun setChapterNoAdapter(chapters: List<ChapterDetails>) {
        chapterList = chapters.toMutableList()

        rlImage.visibility = View.VISIBLE
        llAfterGen.visibility = View.VISIBLE

        rvChapterNo = findViewById(R.id.rvChapterNo)
        // The grid uses one column per chapter, so all chapter buttons sit in a single row. An
        // empty list still gets one column.
        rvChapterNo.layoutManager = GridLayoutManager(getActivity(), maxOf(1, chapters.size))
        chapterNoAdapter = ChapterNoAdapter(chapters.size, object : RecyclerViewClickListener {
            // Here pos is the tapped adapter position, not the activity's pos field. A tap
            // replaces the displayed chapter, copies its text into the edit box, shows its image
            // or the add-media icon, and closes any open edit section without saving it.
            override fun onClick(pos: Int) {
                txtChapterNo.text = "Chapter " + chapters[pos].chapterNo
                txtChapterTitle.text = chapters[pos].chapterName
                txtChapterContent.text = chapters[pos].chapterResult
                currentChapterDetails = chapters[pos]
                etEdit.setText(txtChapterContent.text.toString())
                if (!currentChapterDetails.chapterImageLink.isNullOrEmpty()){
                    imgMedia.visibility = View.GONE
                    imgChapter.visibility = View.VISIBLE
                    rlImage.visibility = View.VISIBLE
                    Glide.with(getActivity()).load(currentChapterDetails.chapterImageLink).into(imgChapter!!)
                } else {
                    rlImage.visibility = View.GONE
                    imgMedia.visibility = View.VISIBLE
                }
                // The rule used throughout: a non-empty outline shows the footer actions, and an
                // empty outline shows the two-option row instead.
                if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
                    layoutFooter.visibility = View.VISIBLE
                    llTwoOption.visibility = View.GONE
                } else {
                    layoutFooter.visibility = View.GONE
                    llTwoOption.visibility = View.VISIBLE
                }
                svResult.visibility = View.VISIBLE
                llAfterGen.visibility = View.VISIBLE
                llEditSection.visibility = View.GONE

            }

        })
        // When chapters exist, the first one becomes current. Unlike a tap, this path does not
        // fill the edit box; btnEdit and imgEdit fill it themselves before showing it.
        if (chapters.isNotEmpty()){
            currentChapterDetails = chapters[0]
            txtChapterNo.text = "Chapter " + chapters[0].chapterNo
            txtChapterTitle.text = chapters[0].chapterName
            txtChapterContent.text = chapters[0].chapterResult

            if (!currentChapterDetails.chapterImageLink.isNullOrEmpty()){
                imgMedia.visibility = View.GONE
                imgChapter.visibility = View.VISIBLE
                rlImage.visibility = View.VISIBLE
                Glide.with(getActivity()).load(currentChapterDetails.chapterImageLink).into(imgChapter!!)
            } else {
                rlImage.visibility = View.GONE
                imgMedia.visibility = View.VISIBLE
            }

        }
        // This runs even when the list is empty; with no chapter set, the footer and the
        // two-option row are left as they are.
        if (::currentChapterDetails.isInitialized && currentChapterDetails.chapterOutline!!.isNotEmpty()) {
            layoutFooter.visibility = View.VISIBLE
            llTwoOption.visibility = View.GONE
        } else if (::currentChapterDetails.isInitialized) {
            layoutFooter.visibility = View.GONE
            llTwoOption.visibility = View.VISIBLE
        }
        rvChapterNo.adapter = chapterNoAdapter



    }

    /**
     * Dispatches every registered view by ID. Most handlers read currentChapterDetails or
     * currentHistoryDetails, so they assume the fetch callbacks have already filled them. Chapter
     * changes are saved to Firebase when signed in and to the local chapter table otherwise.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgProIconHeader -> {
                AnalyticsHelper.getInstance().logEvent("event_app_pro_icon_click_header", null)
                Utils.startActivityWithIntent(getActivity(), SubscriptionActivity::class.java, "advance")
            }

            R.id.imgDotHeader -> {
                AnalyticsHelper.getInstance().logEvent("event_app_three_dot_header_press", null)
               openDotMenu(imgDotHeader, txtChapterContent.text.toString(), (currentHistoryDetails.language)!!, currentChapterDetails.chapterImageLink!!,false)
            }

            R.id.imgMedia -> {
                    // Manual image search by the chapter title; see hitPexel.
                    hitPexel()
            }

            R.id.imgBackHeader -> {
                onBackPressed()
            }
            R.id.imgDownload -> {
                // The sheet reports the chosen label. Exactly "Download this Chapter" exports the
                // displayed chapter with its image link; any other label exports every chapter in
                // chapterList as one PDF in the session language.
                val bottomSheet = BtmSheetChapter(object : BtmSheetChapter.OnItemSelectedListener {
                    override fun onItemSelected(item: String) {
                        if (item == "Download this Chapter") {
                            createTextToPdf("savePdf", txtChapterContent.text.toString(), (currentHistoryDetails.language)!!, currentChapterDetails.chapterImageLink!!)
                        }  else {
                            createTextToPdf(chapterList.toMutableList(), "savePdf", (currentHistoryDetails.language)!!)
                        }
                    }
                })
                bottomSheet.show(supportFragmentManager, "BtmSheetChapter")
            }
            R.id.imgDelete -> {
                // Removing the picture clears the link on the chapter and saves it, so the image
                // stays gone when the chapter is reopened. The add-media icon returns so a new
                // image can be fetched.
                currentChapterDetails.chapterImageLink = ""
                imgLink = ""
                if (getSharedPref().isUserSignIn()) {
                    firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                } else {
                    updateChapterDetails(currentChapterDetails)
                }
                rlImage.visibility = View.GONE
                imgMedia.visibility = View.VISIBLE
            }

            R.id.imgPdf -> {
                    AnalyticsHelper.getInstance().logEvent("event_app_create_pdf_pressed", null)
                    createTextToPdf("savePdf", txtChapterContent.text.toString(), (currentHistoryDetails.language)!!, currentChapterDetails.chapterImageLink!!)
            }

            R.id.imgCopyHeader -> {
                Utils.copyText(getActivity(), txtChapterContent.text.toString(), "event_app_text_copy_header_click")
            }

            R.id.imgCopyFooter -> {
                Utils.copyText(getActivity(), txtChapterContent.text.toString(), "event_app_text_footer_copy_click")
            }

            R.id.imgFeedBackFooter -> {
                AnalyticsHelper.getInstance().logEvent("event_app_feedback_press_footer", null)
                if (getSharedPref().isUserSignIn()) {
                    showReportBottomSheet()
                } else {
                    showSignInDialog(ChapterSigninCallback())
                }
            }


            R.id.imgShareHeader -> {
                Utils.shareText(getActivity(), txtChapterContent.text.toString(), "event_app_text_header_share_click")
            }

            R.id.imgShareFooter -> {
                Utils.shareText(getActivity(), txtChapterContent.text.toString(), "event_app_text_footer_share_click")
            }

            R.id.imgMusic -> {
                // Starting speaks the whole displayed text from the beginning with the intent
                // language. Stopping goes through stopPlay, which also resets the icon.
                if (playStatus == 0) {
                    playStatus = 2
                    ttsHandler.speakText(txtChapterContent.text.toString(), language)
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 1) {
                    playStatus = 2
                    ttsHandler.speakText(txtChapterContent.text.toString(), language)
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 2) {
                    stopPlay()
                }
            }

            R.id.btnEdit -> {
                // This button opens the editor only for an "advance" product; other users get a
                // toast and the subscription screen. imgEdit below opens the same editor without
                // that check and logs an event.
                if (getSharedPref().productID().contains("advance")) {
                    svResult.visibility = View.GONE
                    llEditSection.visibility = View.VISIBLE
                    etEdit.visibility = View.VISIBLE
                    etEdit.setText(txtChapterContent.text.toString())
                    llAfterGen.visibility = View.GONE
                } else {
                    Toast.makeText(getActivity(), "Buy Advance Premium Plans to use these features", Toast.LENGTH_LONG).show()
                    Utils.startActivityWithIntent(getActivity(), SubscriptionActivity::class.java, "advance")
                }
            }

            R.id.imgEdit -> {
                AnalyticsHelper.getInstance().logEvent("event_app_edit_click", null)
                svResult.visibility = View.GONE
                llEditSection.visibility = View.VISIBLE
                etEdit.visibility = View.VISIBLE
                etEdit.setText(txtChapterContent.text.toString())
                llAfterGen.visibility = View.GONE
            }

            R.id.btnSave -> {
                // Save closes the keyboard, flags HistoryFrag as changed, and copies the edited
                // text into the view and into chapterResult before storing the chapter. The
                // outline is not touched, so the footer choice follows the chapter's existing
                // outline.
                closeKeyboard(getActivity(), etEdit)
                HistoryFrag.setHistoryChanged(true)
                llEditSection.visibility = View.GONE
                svResult.visibility = View.VISIBLE
                llAfterGen.visibility = View.VISIBLE
                txtChapterContent.text = etEdit.text.toString()
                if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
                    layoutFooter.visibility = View.VISIBLE
                    llTwoOption.visibility = View.GONE
                } else {
                    layoutFooter.visibility = View.GONE
                    llTwoOption.visibility = View.VISIBLE
                }
                currentChapterDetails.chapterResult = "${txtChapterContent.text}"
                if (getSharedPref().isUserSignIn()) {
                    firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                } else {
                    updateChapterDetails(currentChapterDetails)
                }
            }

            R.id.btnChapter -> {
                // Builds the generation prompt from the current chapter's number, title and result
                // text. The inner raw string is trimmed first and then the whole prompt, so the
                // chapter block is not indented inside it.
                val chapterNo = currentChapterDetails.chapterNo
                val chapterTitle = currentChapterDetails.chapterName
                val chapterDesc = currentChapterDetails.chapterResult

                val p = """
    Generate Chapter based on the following key points
    ${"""
    Chapter $chapterNo
    $chapterTitle
    $chapterDesc
""".trimIndent()}
    & make chapter approximately around 2000 to 3000 words
    & Remember to maintain consistency in tone, style,
    and characterization throughout the story and
    Ensure that all subplots and character arcs are adequately
    developed and resolved by the end of the story.
""".trimIndent()

                // Remaining uses are dailyCountLimit minus dailyUsedCount; a limit of 5 with 5
                // used gives 0 and blocks generation. Non-premium users go to the subscription
                // screen and premium users are told to come back tomorrow. With uses left, only an
                // "advance" product may generate.
                if ((getSharedPref().dailyCountLimit() - getSharedPref().dailyUsedCount()) <= 0){
                    if (!getSharedPref().isPremium()){
                        Toast.makeText(getActivity(), "Your Daily Count Expired. Buy Premium to Continue", Toast.LENGTH_SHORT).show()
                        Utils.startActivity(getActivity(), SubscriptionActivity::class.java, false)

                    } else {
                        Toast.makeText(getActivity(), "Your Daily Count Expired. Please Comeback tomorrow!", Toast.LENGTH_SHORT).show()

                    }
                } else {
                    if (getSharedPref().productID().contains("advance")) {
                        callFirebaseAPI(p)
                    } else {
                        Toast.makeText(getActivity(), "Buy Advance Premium Plans to use these features", Toast.LENGTH_LONG).show()
                        Utils.startActivityWithIntent(getActivity(), SubscriptionActivity::class.java, "advance")
                    }
                }


            }

        }
    }

    /**
     * Sends the prompt to a remote generation function and passes the first choice's message
     * content to manageResponse. The chapter loader opened here is closed later by
     * hitPexelChapterGen on its success paths. An unsuccessful response or a failed call logs the
     * error and finishes the activity instead.
     */
    private fun callFirebaseAPI(p:String){

        CmnUtils.showChapterLoader(this, currentChapterDetails.chapterNo.toString(), currentChapterDetails.chapterName.toString())
        // The request carries fixed numeric settings, the prompt, the app name, the version name
        // and code, the package name and a model name, in the order APIRequest's constructor takes
        // them.
        val requestBody = APIRequest(
            0.2,
            0.2,
            1,
            p,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(getActivity()),
            Utils.getAppVersionCode(getActivity()),
            Utils.getPackageName(getActivity()),
            "gpt-4o-mini",
            2500
        )
        // The base URL is chosen by comparing the account_name string resource against two known
        // names, with a third URL for any other value.
        val functionBaseURL = if (resources.getString(R.string.account_name) == "alder-studio"){
            "https://alder-studio-functions.example/"
        } else if (resources.getString(R.string.account_name) == "birch-studio"){
            "https://birch-studio-functions.example/"
        } else {
            "https://default-functions.example/"
        }
        // Retrofit's enqueue runs the call in the background and delivers onResponse or onFailure
        // later, so this method returns before any result exists.
        val callApi: Call<ApiResponse> = RestAdapter.getAdapter(this, functionBaseURL).generateResult(requestBody)
        callApi.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance().logEvent("event_app_content_generation_success", null)
                    Log.d("<<<>>>", "hi")
                    manageResponse(response.body()?.choices?.get(0)?.message!!.content.toString())
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        Log.d("<<<>>>", errorBodyString)
                        AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorBodyString))
                    } else {
                        Log.d("Error Body", "Error body is null")
                    }
                    finish()
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_content_generation_failed",
                    mutableMapOf("error" to t.message.toString())
                )
                finish()
                Toast.makeText(this@ChapterActivity, "Something went wrong!", Toast.LENGTH_SHORT).show()
                t.printStackTrace()
            }
        })

    }

    /**
     * Starts both loads for this session. Signed-in users fetch history and chapters from Firebase
     * in two independent calls whose callbacks may arrive in either order. Other users ask the
     * local services, whose results come through onChapterFetchSuccess and onHistoryFetchSuccess.
     * A failed Firebase chapter fetch does nothing, which leaves chapterList empty.
     */
    private fun fetchHistory() {
        chapterList = mutableListOf()
        if (getSharedPref().isUserSignIn()) {
            CmnUtils.showHistoryLoader(getActivity())
            firebaseHelperClass.fetchHistoryFromFirebase(object : FirebaseHelperClass.FirebaseHistoryCallBacks {
                override fun onHistoryFetchFail() {
                    CmnUtils.dismissHistoryLoader()
                }

                override fun onHistorySuccessFetch(fbHistoryDetailsList: List<HistoryDetails>) {
                    // Only the history callbacks close the history loader, on success here and
                    // on failure above.
                    CmnUtils.dismissHistoryLoader()
                    // Same matching as onHistoryFetchSuccess: the last history whose sessionId
                    // equals sessionID becomes current, and its language rebuilds the speech
                    // handler.
                    for (pos in 0..fbHistoryDetailsList.size - 1) {
                        if (fbHistoryDetailsList[pos].sessionId != null && fbHistoryDetailsList[pos].sessionId == sessionID) {
                            currentHistoryDetails = fbHistoryDetailsList[pos]
                        }

                    }
                    if (::currentHistoryDetails.isInitialized) ttsHandler = TTSHandler(getActivity(), currentHistoryDetails.language)

                }

            })

            firebaseHelperClass.fetchChapterHistoryFromFB(object : FirebaseHelperClass.FirebaseChapterHistoryCallBacks {
                override fun onHistoryFetchFail() {}

                // Filters and sorts as onChapterFetchSuccess does before showing the chapters.
                override fun onHistorySuccessFetch(fbChapterDetailsList: List<ChapterDetails>) {
                    val chapters: MutableList<ChapterDetails> = ArrayList()
                    for (pos in 0..fbChapterDetailsList.size - 1) {
                        if (sessionID == fbChapterDetailsList[pos].sessionId){
                            chapters.add(fbChapterDetailsList[pos])
                        }
                    }
                    setChapterNoAdapter(chapters.sortedBy { it.chapterNo!!.toInt() })
                }
            })

        } else {
            chapterService.getAllChapters()
            historyService.getAllHistories()
        }

    }

    /**
     * Stores the generated text in both chapterResult and chapterOutline, so a non-empty result
     * also makes the footer appear. It then tags the session history with genType "gen_chapter"
     * and saves chapter and history through the signed-in or local path. Finally it flags
     * HistoryFrag, counts one daily use and fetches an image for the chapter title.
     * currentHistoryDetails must already be set.
     */
    private fun manageResponse(result: String) {
        currentChapterDetails.chapterResult = result

        currentChapterDetails.chapterOutline = result
        txtChapterContent.text = currentChapterDetails.chapterResult
        currentHistoryDetails.genType = "gen_chapter"
        if (getSharedPref().isUserSignIn()) {
            firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
            firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetails)
        } else {
            updateChapterDetails(currentChapterDetails)
            updateHistoryDetails(currentHistoryDetails)
        }


        if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
            layoutFooter.visibility = View.VISIBLE
            llTwoOption.visibility = View.GONE
        } else {
            layoutFooter.visibility = View.GONE
            llTwoOption.visibility = View.VISIBLE
        }
        HistoryFrag.setHistoryChanged(true)
        updateDailyCount()
        hitPexelChapterGen()
    }

    /**
     * Searches the Pexels photo API by the displayed chapter title, using the key from remote
     * config, under its own loader. The first photo's landscape source becomes the chapter image
     * and is saved and shown. No photos gives a toast; an HTTP error or network failure finishes
     * the activity.
     */
    private fun hitPexel() {
        CmnUtils.showPexelsLoader(getActivity())
        val openAi: RestServices = RestAdapter.getAdapter(this, "https://api.pexels.com/")
        val callApiImages = openAi.searchPhotos(
            remoteConfigData.pexels_key,
            (txtChapterTitle.text).toString(),
            1
        )
        callApiImages.enqueue(object : Callback<PexelsResponse> {
            override fun onResponse(call: Call<PexelsResponse>, response: Response<PexelsResponse>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance().logEvent("event_app_content_generation_success", null)
                    if (response.body()!!.photos.isNotEmpty()) {
                        val imgURL = response.body()!!.photos[0].src
                        imgLink = imgURL.landscape
                        currentChapterDetails.chapterImageLink = imgLink
                        if (getSharedPref().isUserSignIn()) {
                            firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                        } else {
                            updateChapterDetails(currentChapterDetails)
                        }
                        Glide.with(getActivity()).load(currentChapterDetails.chapterImageLink).into(imgChapter!!)
                        imgChapter.visibility = View.VISIBLE
                        rlImage.visibility = View.VISIBLE
                        imgMedia.visibility = View.GONE
                        CmnUtils.dismissPexelsLoader()

                    } else {
                        CmnUtils.dismissPexelsLoader()
                        Toast.makeText(getActivity(), "Images not found, Please try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorBodyString))
                        Log.d("<<<>>>", errorBodyString)
                    } else {
                        Log.d("Error Body", "Error body is null")
                    }
                    finish()
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<PexelsResponse>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to t.message.toString()))
                finish()
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                t.printStackTrace()
            }
        })

    }

    /**
     * Same search and save as hitPexel, run after generation. It opens no loader of its own. On
     * success, with or without photos, it closes the chapter loader that callFirebaseAPI opened,
     * and an empty result passes without a message.
     */
    private fun hitPexelChapterGen() {
        val openAi: RestServices = RestAdapter.getAdapter(this, "https://api.pexels.com/")
        val callApiImages = openAi.searchPhotos(
            remoteConfigData.pexels_key,
            (txtChapterTitle.text).toString(),
            1
        )
        callApiImages.enqueue(object : Callback<PexelsResponse> {
            override fun onResponse(call: Call<PexelsResponse>, response: Response<PexelsResponse>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance().logEvent("event_app_content_generation_success", null)
                    if (response.body()!!.photos.isNotEmpty()) {
                        val imgURL = response.body()!!.photos[0].src
                        imgLink = imgURL.landscape
                        currentChapterDetails.chapterImageLink = imgLink
                        if (getSharedPref().isUserSignIn()) {
                            firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                        } else {
                            updateChapterDetails(currentChapterDetails)
                        }
                        Glide.with(getActivity()).load(currentChapterDetails.chapterImageLink).into(imgChapter!!)
                        imgChapter.visibility = View.VISIBLE
                        rlImage.visibility = View.VISIBLE
                        imgMedia.visibility = View.GONE
                        CmnUtils.dismissChapterLoader()

                    } else {
                        CmnUtils.dismissChapterLoader()
                    }
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorBodyString))
                        Log.d("<<<>>>", errorBodyString)
                    } else {
                        Log.d("Error Body", "Error body is null")
                    }
                    finish()
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<PexelsResponse>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to t.message.toString()))
                finish()
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                t.printStackTrace()
            }
        })

    }

    /**
     * Marks speech as stopped (1), stops the handler and shows the play icon. onPause and
     * onDestroy call it, so leaving the screen stops speech.
     */
    private fun stopPlay() {
        playStatus = 1
        ttsHandler.stopSpeech()
        imgMusic.setImageResource(R.drawable.ic_play)
    }

    /**
     * Local save path, used when the user is not signed in.
     */
    private fun updateChapterDetails(currentChapterDetails: ChapterDetails) {
        chapterService.updateChapter(currentChapterDetails)
    }

    /**
     * Counts one generation: used goes up by one, available becomes limit minus used, and the used
     * flag is set once nothing is left. With a limit of 5 and 4 used, this gives used 5, available
     * 0 and flag true. The new values are written under the same limit ID that init reads.
     */
    private fun updateDailyCount() {
        getSharedPref().dailyUsedCount(getSharedPref().dailyUsedCount() + 1)
        getSharedPref().dailyAvailableCount(getSharedPref().dailyCountLimit() - getSharedPref().dailyUsedCount())
        if (getSharedPref().dailyAvailableCount() > 0) {
            getSharedPref().isDailyLimitUsed(false)
        } else {
            getSharedPref().isDailyLimitUsed(true)
        }

        dailyLimitService.updateDailyLimit(
            getSharedPref().dailyCountLimit(),
            getSharedPref().dailyUsedCount(),
            getSharedPref().dailyAvailableCount(),
            getSharedPref().isDailyLimitUsed(),
            "free-001"
        )
    }

    /**
     * Local history save, used by manageResponse when the user is not signed in.
     */
    private fun updateHistoryDetails(currentHistoryDetails: HistoryDetails) {
        historyService.updateIntoHistoryTable(currentHistoryDetails)
    }

    /**
     * Hides the soft keyboard using the edit box's window token; btnSave calls it before leaving
     * the edit section.
     */
    fun closeKeyboard(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Result of getDailyLimitByID. A record overwrites all four daily values in shared
     * preferences; null leaves the stored preference values as they were.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
        if (dailyLimit != null) {
            getSharedPref().isDailyLimitUsed(dailyLimit.isDailyLimitUsed!!)
            getSharedPref().dailyCountLimit(dailyLimit.dailyCountLimit!!)
            getSharedPref().dailyUsedCount(dailyLimit.dailyUsedCount!!)
            getSharedPref().dailyAvailableCount(dailyLimit.dailyAvailableCount!!)
        }
    }

    /**
     * Stops speech, which also resets playStatus, before shutting the handler down and destroying
     * the activity.
     */
    override fun onDestroy() {
        stopPlay()
        ttsHandler.shutdown()
        super.onDestroy()
    }

    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {

    }

    override fun onUploadFailure(exception: Exception) {
    }

    /**
     * Pausing stops speech; the next play tap restarts from the beginning of the chapter.
     */
    override fun onPause() {
        stopPlay()
        super.onPause()
    }

}
