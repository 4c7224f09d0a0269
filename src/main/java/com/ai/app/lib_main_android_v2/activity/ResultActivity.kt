/*
 * Shows one generated text result and lets the user listen to, copy, share, export, edit and
 * report it. The result comes either from a new request to a remote generation endpoint or from a
 * saved history entry. init reads the intent extras: a pos of -1 takes the new-generation path
 * through callFirebaseAPI and manageResponse, and any other pos takes the history path through
 * fetchHistory or onHistoryFetchSuccess. Both paths fill contentGenerate, currentHistoryDetail,
 * language and ttsHandler, and the click handlers, back handling and save-after-edit read those
 * fields afterwards. The new path also stores a history record, remotely or locally depending on
 * sign-in, and raises the daily usage counters.
 */
package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.ads.AdUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.OnTextAnimationOverListener
import com.ai.app.lib_cmn_android_v2.model.request.APIRequest
import com.ai.app.lib_cmn_android_v2.model.response.ApiResponse
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.TTSHandler
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.retrofit.RestAdapter
import com.ai.app.lib_main_android_v2.utilities.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.FirebaseHelperClass

/**
 * Handles its own view clicks and receives results from DailyLimitService and HistoryService
 * through the callback interfaces it implements, passing itself to both services in init.
 */
class ResultActivity : BaseActivity(), View.OnClickListener,
    DailyLimitService.DailyLimitCallBacks, HistoryService.HistoryCallbacks {

    /**
     * Text sent as the request prompt on the new-generation path, taken from the "prompt" intent
     * extra.
     */
    private var prompt = ""
    private var topic = ""
    private var contentType = ""
    private var language = ""
    /**
     * Header text as set by setHeader; callFirebaseAPI passes it to the loader, so setHeader must
     * run first.
     */
    private var header = ""
    /**
     * The text currently shown, and the source for copy, share, speech and PDF export; a save in
     * edit mode replaces it, and back from edit mode restores the view from it.
     */
    private var contentGenerate = ""
    /**
     * Index into the history list; -1 means a fresh generation rather than a reopened entry.
     */
    private var pos = 0
    /**
     * Speech state used by the imgMusic branch: 0 means never played, 1 means stopped by stopPlay,
     * and 2 means currently speaking.
     */
    private var playStatus = 0
    private lateinit var ttsHandler: TTSHandler
    private lateinit var llResult: LinearLayoutCompat
    private lateinit var llEditSection: LinearLayoutCompat
    private lateinit var imgProIconFooter: AppCompatImageView
    private lateinit var imgMusic: AppCompatImageView
    private lateinit var imgPdf: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var imgShareFooter: AppCompatImageView
    private lateinit var imgCopyFooter: AppCompatImageView
    private lateinit var imgFeedBackFooter: AppCompatImageView
    private lateinit var imgDotHeader: AppCompatImageView
    private lateinit var imgShareHeader: AppCompatImageView
    private lateinit var imgCopyHeader: AppCompatImageView
    private lateinit var imgProIconHeader: AppCompatImageView
    private lateinit var svResult: ScrollView
    private lateinit var txtContent: AppCompatTextView
    private lateinit var historyService: HistoryService
    /**
     * Assigned by manageResponse on the new path, or from the history list on the reopen path; the
     * PDF, dot menu and save handlers read it.
     */
    private lateinit var currentHistoryDetail: HistoryDetails
    private lateinit var layoutFooter: View
    /**
     * Set once per screen from the clock in init and written into two slots of the new
     * HistoryDetails record.
     */
    private var sessionID: Long = 0
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var imgEdit: AppCompatImageView
    private lateinit var etEdit: AppCompatEditText
    private lateinit var btnSave: AppCompatButton
    private lateinit var firebaseHelperClass: FirebaseHelperClass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        init()
    }

    override fun onDestroy() {
        // Stops speech before shutting the engine down; the isInitialized guard is needed because
        // ttsHandler is assigned only once a path has chosen a language.
        stopPlay()
        if (::ttsHandler.isInitialized) ttsHandler.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        // Leaving the screen always ends speech and resets the play icon, so returning shows the
        // play state.
        stopPlay()
        super.onPause()
    }

    private fun init() {
        llResult = findViewById(R.id.llResult)
        llEditSection = findViewById(R.id.llEditSection)
        imgProIconFooter = findViewById(R.id.imgProIconFooter)
        imgMusic = findViewById(R.id.imgMusic)
        imgPdf = findViewById(R.id.imgPdf)
        txtHeader = findViewById(R.id.txtHeader)
        imgBackHeader = findViewById(R.id.imgBackHeader)
        imgShareFooter = findViewById(R.id.imgShareFooter)
        imgCopyFooter = findViewById(R.id.imgCopyFooter)
        imgFeedBackFooter = findViewById(R.id.imgFeedBackFooter)
        imgDotHeader = findViewById(R.id.imgDotHeader)
        imgShareHeader = findViewById(R.id.imgShareHeader)
        imgCopyHeader = findViewById(R.id.imgCopyHeader)
        imgProIconHeader = findViewById(R.id.imgProIconHeader)
        txtContent = findViewById(R.id.txtContent)
        svResult = findViewById(R.id.svResult)
        layoutFooter = findViewById(R.id.layoutFooter)
        imgEdit = findViewById(R.id.imgEdit)
        etEdit = findViewById(R.id.etEdit)
        btnSave = findViewById(R.id.btnSave)
        imgProIconFooter.setOnClickListener(this)
        imgMusic.setOnClickListener(this)
        imgPdf.setOnClickListener(this)
        imgShareFooter.setOnClickListener(this)
        imgCopyFooter.setOnClickListener(this)
        imgFeedBackFooter.setOnClickListener(this)
        imgProIconHeader.setOnClickListener(this)
        imgShareHeader.setOnClickListener(this)
        imgEdit.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        imgDotHeader.setOnClickListener(this)
        imgCopyHeader.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        historyService = HistoryService(getActivity(), lifecycleScope, this)
        dailyLimitService = DailyLimitService(getActivity(), lifecycleScope, this)
        firebaseHelperClass = FirebaseHelperClass(getActivity(), lifecycleScope)
        // getStringExtra may return null, and calling toString on the nullable value turns a
        // missing extra into the text "null" rather than a Kotlin null.
        prompt = (intent.getStringExtra("prompt") as String?).toString()
        contentType = (intent.getStringExtra("contentType") as String?).toString()
        topic = (intent.getStringExtra("topic") as String?).toString()
        language = (intent.getStringExtra("language") as String?).toString()
        // A missing "pos" extra defaults to -1, which selects the new-generation branch below.
        pos = intent.getIntExtra("pos", -1)
        sessionID = System.currentTimeMillis()
        // The footer copy and share buttons stay hidden on this screen; the header copy and share
        // buttons remain the visible way to reach those actions.
        imgCopyFooter.visibility = View.GONE
        imgShareFooter.visibility = View.GONE
        llResult.visibility = View.VISIBLE
        if (getSharedPref().isPremium()) {
            imgProIconHeader.visibility = View.GONE
            imgProIconFooter.visibility = View.GONE
        } else {
            imgProIconHeader.visibility = View.VISIBLE
            imgProIconFooter.visibility = View.VISIBLE
        }
        // New generation sets the header first so the loader in callFirebaseAPI can show it;
        // reopening history sets the header only after the record is found.
        if (pos == -1) {
            setHeader(contentType)
            ttsHandler = TTSHandler(getActivity(), language)
            callFirebaseAPI(prompt)
        } else {
            fetchHistory()
        }
    }

    private fun fetchHistory() {
        // A signed-in user's history is already held in memory by HistoryFrag and indexed directly
        // by pos. Otherwise the local service is queried, and the screen fills in later in
        // onHistoryFetchSuccess.
        if (getSharedPref().isUserSignIn()) {
            currentHistoryDetail = HistoryFrag.historyFetchRecord[pos]
            language = currentHistoryDetail!!.language!!
            ttsHandler = TTSHandler(getActivity(), currentHistoryDetail!!.language)
            txtContent.text = currentHistoryDetail!!.result
            contentGenerate = currentHistoryDetail!!.result.toString()
            // The footer is shown at once here because reopened text skips the typing animation
            // that reveals it on the new path.
            layoutFooter.visibility = View.VISIBLE
            setHeader(currentHistoryDetail!!.genType!!)
        } else {
            historyService.getAllHistories()
        }
    }

    private fun callFirebaseAPI(prompt: String) {
        // Shows a loader carrying the header text; manageResponse dismisses it on success, and the
        // error paths close the activity.
        CmnUtils.showLoader(this, header)
        // Request built from fixed numeric settings, the prompt, the app's name, version name,
        // version code and package name, a fixed model name and a fixed long value.
        val apiRequest = APIRequest(
            0.2,
            0.2,
            1,
            prompt,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(getActivity()),
            Utils.getAppVersionCode(getActivity()),
            Utils.getPackageName(getActivity()),
            "gpt-4o-mini",
            3500L
        )
        // The base address is picked by comparing the account_name resource with two known values;
        // any other value falls through to the third address.
        val path: String = if (resources.getString(R.string.account_name) == "studio-north") {
            "https://studio-north-functions.example/"
        } else if (resources.getString(R.string.account_name) == "studio-south") {
            "https://studio-south-functions.example/"
        } else {
            "https://studio-north-legacy.example/"
        }
        val restAdapter = RestAdapter.getAdapter(this, path)
        // The call is asynchronous; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the callbacks can touch views directly.
        restAdapter.generateResult(apiRequest).enqueue(
            object : Callback<ApiResponse> {
                override fun onResponse(
                    call: Call<ApiResponse>,
                    response: Response<ApiResponse>,
                ) {
                    // Only a 2xx response counts as success and continues to manageResponse; any
                    // other status logs an analytics event and closes the screen.
                    if (response.isSuccessful) {
                        AnalyticsHelper.getInstance()
                            .logEvent("event_app_content_generation_success", null)
                        Log.d("<<<>>>", "hi")
                        manageResponse(response)
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        if (errorBody != null) {
                            // Convert the error body (stream) to a string
                            val errorResponse = errorBody.string()
                            // Log or handle the error response
                            Log.d("<<<>>>", errorResponse)
                            AnalyticsHelper.getInstance()
                                .logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorResponse))
                        } else {
                            // If errorBody is null, handle that case
                            Log.d("Error Body", "Error body is null")
                        }
                        // Any non-successful response closes the screen, whether or not an error
                        // body was present.
                        finish()
                    }
                }

                // Reached on transport failures such as no network; the screen closes and a short
                // toast is shown using the activity as context.
                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_content_generation_failed", mutableMapOf("error" to t.message.toString()))
                    finish()
                    Toast.makeText(this@ResultActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                        .show()
                    t.printStackTrace()
                }
            })
    }

    private fun manageResponse(response: Response<ApiResponse>) {
        val apiResponse = response.body()
        // Uses only the first choice's message content as the generated text.
        contentGenerate = apiResponse?.choices?.get(0)?.message!!.content.toString()
        // New record with id 0 and several empty or zero placeholders; sessionID fills both the
        // session slot and the last slot.
        currentHistoryDetail = HistoryDetails(
            0L,
            CmnUtils.getDeviceId(getActivity()),
            sessionID,
            getSharedPref().firebaseUID(),
            "",
            contentType,
            topic,
            contentGenerate,
            "",
            language,
            0,
            CmnUtils.getCurrentDate(),
            CmnUtils.getCurrentTime(),
            sessionID
        )

        // Signed-in users store the record remotely, and the returned document ID is kept on
        // currentHistoryDetail, which a later save hands to updateHistoryInFirebase. Other users
        // store it in the local table, which writes the row ID back.
        if (getSharedPref().isUserSignIn()) {
            firebaseHelperClass.insertHistoryInFirebase(
                currentHistoryDetail,
                object : FirebaseHelperClass.FirebaseReturnRowIDCallBacks {
                    override fun onSuccess(docID: String) {
                        currentHistoryDetail.fbHistoryID = docID
                    }
                })
        } else {
            insertHistoryInLocal(currentHistoryDetail)
        }
        // Each successful generation counts once against the daily quota, whichever store received
        // the record.
        updateDailyCount()
        CmnUtils.dismissLoader()
        // The text is typed out with scrolling, and the footer appears only when the animation
        // ends, so footer actions stay hidden until then.
        Utils.chatGPTTypingAnimationWithScroll(apiResponse?.choices?.get(0)?.message?.content.toString(), txtContent, svResult,
            object : OnTextAnimationOverListener {
                override fun onComplete() {
                    layoutFooter.visibility = View.VISIBLE
                }
            })
        // The rate dialog is scheduled right away but opens two seconds later, while the typing
        // animation may still be running.
        showRateUsDialog()
    }

    private fun setHeader(contentType: String) {
        // Keys that match no branch leave txtHeader with whatever text it already had, and header
        // then copies that text.
        when (contentType) {
            "title_frag" -> {
                txtHeader.text = "Your Title"
            }

            "outline_frag" -> {
                txtHeader.text = "Your Outline"
            }

            "content_frag" -> {
                txtHeader.text = "Your Content"
            }

            "short_course" -> {
                txtHeader.text = "Your Course"
            }

            "short_ebook" -> {
                txtHeader.text = "Your Ebook"
            }

            "chapters" -> {
                txtHeader.text = "Chapters"
            }

            "chapter_outline" -> {
                txtHeader.text = "Chapter Outline"
            }
        }
        header = txtHeader.text.toString()
    }

    private fun insertHistoryInLocal(historyDetails: HistoryDetails) {
        // The callback writes the new row ID into currentHistoryDetail rather than the parameter;
        // manageResponse passes that same object, so a later local update can find the row.
        historyService.insertIntoHistoryTable(historyDetails) { rowId ->
            currentHistoryDetail!!.id = rowId
        }
    }

    private fun showRateUsDialog() {
        // Launch a coroutine within the scope
        lifecycleScope.launch {
            // Non-blocking delay
            delay(2000L)
            rateUsDialog()
        }
    }

    override fun onBackPressed() {
        // In edit mode, back discards unsaved edits by restoring contentGenerate and returning to
        // the read-only view without leaving the screen.
        if (llEditSection.visibility == View.VISIBLE) {
            txtContent.text = contentGenerate
            llEditSection.visibility = View.GONE
            svResult.visibility = View.VISIBLE
            layoutFooter.visibility = View.VISIBLE
        } else {
            // Leaving the screen tries an interstitial ad first; a fresh result then goes to the
            // dashboard, while a reopened history entry simply closes back to its list.
            AdUtils.showInterstitialAd(getActivity())
            if (pos == -1) {
                Utils.startActivity(getActivity(), DashboardActivity::class.java, true)
            } else {
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Editing is limited to premium users; the editor starts from the text currently
            // displayed.
            R.id.imgEdit -> {
                if (getSharedPref().isPremium()) {
                    llEditSection.visibility = View.VISIBLE
                    svResult.visibility = View.GONE
                    etEdit.setText(txtContent.text.toString())
                    layoutFooter.visibility = View.GONE
                } else {
                    Toast.makeText(
                        getActivity(),
                        "Buy Premium to edit",
                        Toast.LENGTH_LONG
                    ).show()
                    // Which subscription screen opens is decided by comparing the app_name string
                    // resource with a fixed title; the two pro icons below use the same test.
                    if (getString(R.string.app_name) == "AI E-Book Generator") {
                        Utils.startActivityWithIntent(
                            getActivity(),
                            SubscriptionActivity::class.java,
                            "basic"
                        )
                    } else {
                        Utils.startActivityWithIntent(
                            getActivity(),
                            com.ai.app.course.SubscriptionActivity::class.java,
                            "basic"
                        )
                    }
                }
            }

            R.id.imgProIconHeader -> {
                if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Utils.startActivityWithIntent(
                        getActivity(),
                        SubscriptionActivity::class.java,
                        "basic"
                    )
                } else {
                    Utils.startActivityWithIntent(
                        getActivity(),
                        com.ai.app.course.SubscriptionActivity::class.java,
                        "basic"
                    )
                }
            }

            R.id.imgProIconFooter -> {
                if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Utils.startActivityWithIntent(
                        getActivity(),
                        SubscriptionActivity::class.java,
                        "basic"
                    )
                } else {
                    Utils.startActivityWithIntent(
                        getActivity(),
                        com.ai.app.course.SubscriptionActivity::class.java,
                        "basic"
                    )
                }
            }

            // The header copy passes an empty event name, while the footer copy below passes a
            // named analytics event.
            R.id.imgCopyHeader -> {
                Utils.copyText(getActivity(), contentGenerate, "")
            }

            // States 0 and 1 both start speech over from the beginning of the text, with '#' and
            // '*' removed so markup symbols are not read aloud. State 2 stops through stopPlay,
            // which sets state 1.
            R.id.imgMusic -> {
                if (playStatus == 0) {
                    playStatus = 2
                    ttsHandler.speakText(
                        contentGenerate.replace("#", "").replace("*", ""),
                        language
                    )
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 1) {
                    playStatus = 2
                    ttsHandler.speakText(
                        contentGenerate.replace("#", "").replace("*", ""),
                        language
                    )
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 2) {
                    stopPlay()
                }
            }

            // Feedback needs a signed-in user. A successful sign-in sets
            // HistoryFrag.historyChanged, and the user taps again to report.
            R.id.imgFeedBackFooter -> {
                if (getSharedPref().isUserSignIn()) {
                    showReportBottomSheet()
                } else {
                    showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks {
                        override fun onSignFail() {
                        }

                        override fun onSignSuccess() {
                            HistoryFrag.historyChanged = true
                        }
                    })
                }
            }

            R.id.imgCopyFooter -> {
                Utils.copyText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_footer_copy_click"
                )
            }

            R.id.imgShareHeader -> {
                Utils.shareText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_header_share_click"
                )
            }

            R.id.imgPdf -> {
                AnalyticsHelper.getInstance().logEvent("event_app_create_pdf_pressed", null)
                // The PDF takes its language from currentHistoryDetail, which either path has
                // already set by the time the footer is visible.
                createTextToPdf(
                    "savePdf",
                    contentGenerate,
                    currentHistoryDetail!!.language!!,
                    ""
                )
            }

            R.id.imgShareFooter -> {
                Utils.shareText(getActivity(), contentGenerate, "")
            }

            R.id.imgBackHeader -> {
                onBackPressed()
            }

            R.id.imgDotHeader -> {
                AnalyticsHelper.getInstance().logEvent("event_app_three_dot_header_press", null)
                // The last argument tells the menu whether this is a fresh generation (pos == -1)
                // or a reopened history entry.
                openDotMenu(
                    imgDotHeader,
                    contentGenerate,
                    currentHistoryDetail!!.language!!,
                    "",
                    pos == -1
                )
            }

            R.id.btnSave -> {
                // Blank or whitespace-only edits are rejected, and the editor stays open.
                if (etEdit.text.toString().isBlank()) {
                    Toast.makeText(getActivity(), "Please enter some text", Toast.LENGTH_SHORT).show()
                } else {
                    llEditSection.visibility = View.GONE
                    svResult.visibility = View.VISIBLE
                    layoutFooter.visibility = View.VISIBLE
                    // Flags the history list as changed, since the stored result text is about to
                    // be replaced.
                    HistoryFrag.historyChanged = true
                    // Update the TextView with the edited text
                    txtContent.text = etEdit.text.toString()
                    contentGenerate = etEdit.text.toString()
                    // The edited text goes into the same record object that the view and
                    // contentGenerate now mirror, then it is saved to the store matching the
                    // sign-in state.
                    currentHistoryDetail!!.result = txtContent.text.toString()
                    if (getSharedPref().isUserSignIn()) {
                        firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetail)
                    } else {
                        updateHistoryInLocalDB(currentHistoryDetail)
                    }
                }
            }
        }
    }

    /**
     * This is also called from onPause and onDestroy. It skips stopping speech until ttsHandler is
     * initialised, which in the history path happens only after the fetch completes.
     */
    private fun stopPlay() {
        // Setting state 1 makes the next tap on imgMusic start speech again from the beginning.
        playStatus = 1
        if (::ttsHandler.isInitialized) ttsHandler.stopSpeech()
        imgMusic.setImageResource(R.drawable.ic_play)
    }

    private fun updateDailyCount() {
        // Raises the used count, then derives the available count as the limit minus used. For
        // example, with a limit of 5 and 4 already used, used becomes 5, available becomes 0, and
        // the limit flag is set to true; with 2 used, used becomes 3, available becomes 2, and the
        // flag is false.
        getSharedPref().dailyUsedCount(getSharedPref().dailyUsedCount() + 1)
        getSharedPref().dailyAvailableCount(getSharedPref().dailyCountLimit() - getSharedPref().dailyUsedCount())
        if (getSharedPref().dailyAvailableCount() > 0) {
            getSharedPref().isDailyLimitUsed(false)
        } else {
            getSharedPref().isDailyLimitUsed(true)
        }
        // Sends the freshly written preference values, together with a fixed key string, to
        // DailyLimitService so the stored limit record matches the local counters.
        dailyLimitService.updateDailyLimit(
            getSharedPref().dailyCountLimit(),
            getSharedPref().dailyUsedCount(),
            getSharedPref().dailyAvailableCount(),
            getSharedPref().isDailyLimitUsed(),
            "free-001"
        )
    }

    /**
     * Required by DailyLimitCallBacks; this screen ignores fetched limit data because it only
     * writes counts.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {

    }

    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        // Local history results are indexed by the same pos as the in-memory list used in
        // fetchHistory, and this method fills the screen the same way.
        currentHistoryDetail = listHistory[pos]
        language = currentHistoryDetail!!.language!!
        ttsHandler = TTSHandler(getActivity(), currentHistoryDetail!!.language)
        txtContent.text = listHistory[pos].result
        contentGenerate = listHistory[pos].result.toString()
        layoutFooter.visibility = View.VISIBLE
        setHeader(listHistory[pos].genType!!)
    }

    /**
     * Used after a save in edit mode when the user is not signed in, relying on the row ID that
     * insertHistoryInLocal or the fetched record supplied.
     */
    private fun updateHistoryInLocalDB(historyDetails: HistoryDetails) {
        historyService.updateIntoHistoryTable(historyDetails)
    }
}
