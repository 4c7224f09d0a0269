/*
 * Shows one generated ebook outline and lets the user copy, share, export to PDF, edit, listen to
 * it, or split it into chapters. The text comes either from a new request built from the intent's
 * prompt or from a saved history record picked by position. init reads the extras: a pos of -1
 * takes the generation path (callFirebaseAPI, then manageResponse), and any other value takes the
 * history path (fetchHistory, or onHistoryFetchSuccess when the list has to be loaded). Both paths
 * set contentGenerate, sessionID, currentHistoryDetail and ttsHandler, which every click handler
 * later reads. The chapter button sends the text back with a parsing prompt, saves each chapter
 * under the same sessionID and opens ChapterActivity.
 */
package com.ai.app.lib_main_android_v2.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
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
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.OnTextAnimationOverListener
import com.ai.app.lib_cmn_android_v2.model.chapterModel.ChapterResp
import com.ai.app.lib_cmn_android_v2.model.request.APIRequest
import com.ai.app.lib_cmn_android_v2.model.response.ApiResponse
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.TTSHandler
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.retrofit.RestAdapter
import com.ai.app.lib_main_android_v2.utilities.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.FirebaseHelperClass

/**
 * Acts as the callback target for the history, daily-limit and chapter services, and as the single
 * click listener for every button, dispatching on the view ID in onClick.
 */
class OutlineActivity : BaseActivity(), HistoryService.HistoryCallbacks, DailyLimitService.DailyLimitCallBacks, View.OnClickListener, ChapterService.ChapterCallbacks {
    /**
     * Holds the outline text that copy, share, PDF, speech and chapter parsing all use. It is
     * empty until a response or history record arrives, and saving an edit replaces it.
     */
    private var contentGenerate = ""
    private var prompt = ""
    private var topic = ""
    private var contentType = ""
    private var language = ""
    /**
     * Holds the label setHeader last set. On the generation path init calls setHeader before
     * callFirebaseAPI, so the loader gets this label rather than an empty string.
     */
    private var header = ""

    // 0 idle, 1 stopped, 2 playing
    private var playStatus = 0
    /**
     * Index into the history list, or -1 for a new generation. It picks the path in init and the
     * back target in onBackPressed, and it decides whether the dot menu is told it comes from the
     * result screen.
     */
    private var pos = 0;
    /**
     * Starts as the time init ran and is replaced by the record's sessionId on the history path.
     * It is the key stored on the history record and on every chapter, and it is passed to
     * ChapterActivity.
     */
    private var sessionID = 0L;
    private lateinit var btnChapter: AppCompatButton
    private lateinit var btnEdit: AppCompatButton
    private lateinit var btnSave: AppCompatButton
    private lateinit var etEdit: AppCompatEditText
    private lateinit var llTwoOption: LinearLayoutCompat
    private lateinit var llEditSection: LinearLayoutCompat
    private lateinit var llResult: LinearLayoutCompat
    private lateinit var imgEdit: AppCompatImageView
    private lateinit var imgProIconFooter: AppCompatImageView
    private lateinit var imgPdf: AppCompatImageView
    private lateinit var imgShareHeader: AppCompatImageView
    private lateinit var imgCopyHeader: AppCompatImageView
    private lateinit var imgProIconHeader: AppCompatImageView
    private lateinit var imgDotHeader: AppCompatImageView
    private lateinit var imgShareFooter: AppCompatImageView
    private lateinit var imgCopyFooter: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtContent: AppCompatTextView
    private lateinit var svResult: ScrollView
    private lateinit var imgFeedBackFooter: AppCompatImageView
    private lateinit var layoutFooter: LinearLayoutCompat
    private lateinit var historyService: HistoryService
    private lateinit var chapterService: ChapterService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var imgMenu: AppCompatImageView
    private lateinit var imgMusic: AppCompatImageView

    private lateinit var ttsHandler: TTSHandler
    /**
     * Set by manageResponse or by the history path. The dot menu, PDF and save handlers read it,
     * so it must be set before any of those buttons is pressed.
     */
    private lateinit var currentHistoryDetail: HistoryDetails

    private lateinit var firebaseHelperClass: FirebaseHelperClass

    /**
     * Logs the shown event, then does all setup in init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outline)
        AnalyticsHelper.getInstance().logEvent("event_app_outline_shown", null)
        init()
    }

    /**
     * Stops speech and updates the play icon before shutting the engine down. The isInitialized
     * check covers the signed-out history path, where ttsHandler is only set once the history
     * fetch returns.
     */
    override fun onDestroy() {
        stopPlay()
        if (::ttsHandler.isInitialized) ttsHandler.shutdown()
        super.onDestroy()
    }

    /**
     * Binds views and listeners first, then creates the services, requests the daily limit, reads
     * the extras and finally picks a path. Both paths write to the bound views, so this order
     * matters.
     */
    private fun init() {
        llEditSection = findViewById(R.id.llEditSection)
        llResult = findViewById(R.id.llResult)
        imgProIconFooter = findViewById(R.id.imgProIconFooter)
        imgPdf = findViewById(R.id.imgPdf)
        imgShareHeader = findViewById(R.id.imgShareHeader)
        imgCopyHeader = findViewById(R.id.imgCopyHeader)
        imgProIconHeader = findViewById(R.id.imgProIconHeader)
        imgDotHeader = findViewById(R.id.imgDotHeader)
        imgShareFooter = findViewById(R.id.imgShareFooter)
        imgCopyFooter = findViewById(R.id.imgCopyFooter)
        imgFeedBackFooter = findViewById(R.id.imgFeedBackFooter)
        txtHeader = findViewById(R.id.txtHeader)
        imgBackHeader = findViewById(R.id.imgBackHeader)
        txtContent = findViewById(R.id.txtContent)
        svResult = findViewById(R.id.svResult)
        layoutFooter = findViewById(R.id.layoutFooter)
        imgEdit = findViewById(R.id.imgEdit)
        etEdit = findViewById(R.id.etEdit)
        btnSave = findViewById(R.id.btnSave)
        btnEdit = findViewById(R.id.btnEdit)
        llTwoOption = findViewById(R.id.llTwoOption)
        btnChapter = findViewById(R.id.btnChapter)
        imgMenu = findViewById(R.id.imgMenu)
        imgMusic = findViewById(R.id.imgMusic)


        imgProIconFooter.setOnClickListener(this)
        imgMusic.setOnClickListener(this)
        imgMenu.setOnClickListener(this)
        imgPdf.setOnClickListener(this)
        imgShareHeader.setOnClickListener(this)
        imgCopyHeader.setOnClickListener(this)
        imgDotHeader.setOnClickListener(this)
        imgProIconHeader.setOnClickListener(this)
        imgShareFooter.setOnClickListener(this)
        imgCopyFooter.setOnClickListener(this)
        imgBackHeader.setOnClickListener(this)
        imgEdit.setOnClickListener(this)
        btnEdit.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnChapter.setOnClickListener(this)
        imgFeedBackFooter.setOnClickListener(this)

        // All three services and firebaseHelperClass share the activity's lifecycleScope, and the
        // services report back through this activity's callback overrides.
        historyService = HistoryService(getActivity(), lifecycleScope, this)
        chapterService = ChapterService(getActivity(), lifecycleScope, this)
        dailyLimitService = DailyLimitService(getActivity(), lifecycleScope, this)
        firebaseHelperClass = FirebaseHelperClass(getActivity(), lifecycleScope)

        // Asks for the daily-limit record with the fixed ID. The answer lands in getDailyLimit,
        // which copies it into shared preferences; btnChapter and updateDailyCount read those
        // values.
        dailyLimitService.getDailyLimitByID("free-001")

        imgMenu.visibility = View.VISIBLE
        // Clears the menu icon's start margin by writing modified MarginLayoutParams back, which
        // makes the view take the new layout.
        val layoutParams = imgMenu.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 0
        imgMenu.layoutParams = layoutParams


        // Casting to String? and calling toString turns a missing extra into the text "null", not
        // an empty string, for all four of these fields.
        prompt = (intent.getStringExtra("prompt") as String?).toString()
        contentType = (intent.getStringExtra("contentType") as String?).toString()
        topic = (intent.getStringExtra("topic") as String?).toString()
        language = (intent.getStringExtra("language") as String?).toString()
        // A missing "pos" extra falls back to -1, which selects the generation path below.
        pos = intent.getIntExtra("pos", -1)
        sessionID = System.currentTimeMillis()

        imgEdit.visibility = View.GONE
        // Any product ID containing "advance" hides both pro icons; any other product ID shows
        // them.
        if (getSharedPref().productID().contains("advance")) {
            imgProIconHeader.visibility = View.GONE
            imgProIconFooter.visibility = View.GONE
        } else {
            imgProIconHeader.visibility = View.VISIBLE
            imgProIconFooter.visibility = View.VISIBLE
        }
        llResult.visibility = View.VISIBLE

        // ttsHandler is lateinit and set only in these paths. stopPlay, called from onPause and
        // onDestroy, skips it until one of them has set it.
        if (pos == -1) {
            ttsHandler = TTSHandler(getActivity(), language)
            setHeader(contentType)
            callFirebaseAPI(prompt)
        } else {
            fetchHistory()
        }
    }

    /**
     * A signed-out user loads the histories through historyService, and onHistoryFetchSuccess then
     * applies pos. A signed-in user reads the list HistoryFrag already holds in memory, so that
     * list must have an entry at pos. In both branches result, sessionId and genType must be
     * non-null, or the !! throws.
     */
    private fun fetchHistory() {
        if (!getSharedPref().isUserSignIn()) {
            historyService.getAllHistories()
        } else {
            CmnUtils.dismissHistoryLoader()
            currentHistoryDetail = HistoryFrag.historyFetchRecord[pos]

            ttsHandler = TTSHandler(getActivity(), currentHistoryDetail.language)
            contentGenerate = currentHistoryDetail.result!!
            sessionID = currentHistoryDetail.sessionId!!
            txtContent.text = currentHistoryDetail.result
            layoutFooter.visibility = View.VISIBLE
            setHeader(currentHistoryDetail.genType!!)
        }
    }

    /**
     * Fills the same fields as the signed-in branch of fetchHistory, using the loaded list. pos
     * only points at the right record if this list is in the same order as the list the user
     * picked from.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        currentHistoryDetail = listHistory[pos]

        ttsHandler = TTSHandler(getActivity(), currentHistoryDetail.language)
        contentGenerate = listHistory[pos].result!!
        sessionID = listHistory[pos].sessionId!!
        txtContent.text = listHistory[pos].result
        layoutFooter.visibility = View.VISIBLE

        setHeader(listHistory[pos].genType!!)

    }

    /**
     * Three of the four types map to "Ebook Outline" and "short_ebook" maps to "Short Ebook". For
     * example, a record switched to "chapters" by manageParsingResponse still shows "Ebook
     * Outline". Any other type leaves txtHeader as it was, and header copies that.
     */
    private fun setHeader(genType: String) {
        when (genType) {
            "outline_frag" -> {
                txtHeader.text = "Ebook Outline"
            }

            "chapters" -> {
                txtHeader.text = "Ebook Outline"
            }

            "short_ebook" -> {
                txtHeader.text = "Short Ebook"
            }

            "chapter_outline" -> {
                txtHeader.text = "Ebook Outline"
            }
        }
        header = txtHeader.text.toString()
    }

    /**
     * While editing, back closes the editor and puts contentGenerate back into txtContent, so
     * unsaved edits are dropped. Otherwise a new generation opens DashboardActivity, and a history
     * view just finishes and returns to its caller.
     */
    override fun onBackPressed() {
        if (llEditSection.visibility == View.VISIBLE) {
            txtContent.text = contentGenerate
            llEditSection.visibility = View.GONE
            svResult.visibility = View.VISIBLE
            layoutFooter.visibility = View.VISIBLE
        } else {
            if (pos == -1) {
                Utils.startActivity(getActivity(), DashboardActivity::class.java, true)
            } else finish()
        }
    }

    /**
     * Builds the request from the prompt, app name, version name and code, package name, a model
     * name string and a 2500-token cap, then enqueues it asynchronously. Retrofit on Android
     * delivers these callbacks on the main thread, so they can touch views directly.
     */
    private fun callFirebaseAPI(prompt: String) {
        CmnUtils.showLoader(this, header)
        val maxToken = 2500L
        val request = APIRequest(
            0.2,
            0.2,
            1,
            prompt,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(getActivity()),
            Utils.getAppVersionCode(getActivity()),
            Utils.getPackageName(getActivity()),
            "gpt-4o-mini",
            maxToken
        )


        // The account_name string resource picks one of two fixed base URLs, and any other value
        // falls back to the third.
        val apiCalling = if (resources.getString(R.string.account_name) == "conquer-apps") {
            "https://functions-primary.example/"
        } else if (resources.getString(R.string.account_name) == "speed-apps") {
            "https://functions-secondary.example/"
        } else {
            "https://functions-default.example/"
        }

        val apiInterFace = RestAdapter.getAdapter(this, apiCalling)
        val call = apiInterFace.generateResult(request)
        call.enqueue(object : Callback<ApiResponse> {
            // A network or conversion failure logs the message, closes the screen and shows a
            // toast. The user sees no outline at all.
            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_content_generation_failed", mutableMapOf<String, String>(
                        Pair("error", t.message.toString())
                    )
                )
                this@OutlineActivity.finish()
                Toast.makeText(this@OutlineActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                    .show()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_content_generation_success", null)
                    manageResponse(response)
                } else {
                    // An error body can be read only once, so its string() value is kept in a
                    // local and then logged. A non-success reply always ends with finish, whether
                    // or not a body was present.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_content_generation_failed",
                            mutableMapOf<String, String>(
                                Pair("error", errorBodyString)
                            )
                        )
                    } else {
                        Log.d("Error Body", "Error body is null")
                    }
                    this@OutlineActivity.finish()
                }
            }


        })
    }


    /**
     * Uses only the first choice's message. A null body, an empty choices list or a null message
     * throws here instead of showing an error.
     */
    private fun manageResponse(response: Response<ApiResponse?>) {
        val completion = response.body()
        val content = completion?.choices?.get(0)?.message!!
        contentGenerate = content.content.toString()
        CmnUtils.dismissLoader()

        // The new record gets ID 0 and sessionID in two slots. Its row ID is filled in later by
        // insertHistory, or its fbHistoryID by the callback below.
        currentHistoryDetail = HistoryDetails(
            0,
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
        // Signed-in users save through firebaseHelperClass, and the returned document ID is
        // written back onto the same object. Later updates of this object carry that ID only once
        // the callback has run.
        if (getSharedPref().isUserSignIn()) {
            firebaseHelperClass.insertHistoryInFirebase(
                currentHistoryDetail,
                object :
                    FirebaseHelperClass.FirebaseReturnRowIDCallBacks {
                    override fun onSuccess(docID: String) {
                        currentHistoryDetail.fbHistoryID = docID
                    }
                })
        } else {
            insertHistory(currentHistoryDetail)
        }

        // Every successful generation counts as one use against the daily limit.
        updateDailyCount()
        // The text types itself into txtContent while svResult scrolls along. The footer and
        // llTwoOption only appear once the animation reports completion.
        Utils.chatGPTTypingAnimationWithScroll(
            contentGenerate,
            txtContent,
            svResult,
            object : OnTextAnimationOverListener {
                override fun onComplete() {
                    layoutFooter.visibility = View.VISIBLE
                    llTwoOption.visibility = View.VISIBLE
                }

            })
        // The rate-us dialog is shown two seconds later. Because it runs on lifecycleScope, it is
        // cancelled if the activity is destroyed first.
        showRateUsDialog()

    }

    private fun showRateUsDialog() {
        lifecycleScope.launch {
            delay(2000)
            rateUsDialog()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgCopyHeader -> {
                Utils.copyText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_copy_header_click"
                )
            }

            R.id.imgProIconHeader -> {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_pro_icon_click_header", null)
                Utils.startActivityWithIntent(
                    getActivity(),
                    SubscriptionActivity::class.java,
                    "advance"
                )
            }

            R.id.imgProIconFooter -> {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_pro_icon_click_header", null)
                Utils.startActivityWithIntent(
                    getActivity(),
                    SubscriptionActivity::class.java,
                    "advance"
                )
            }

            R.id.imgCopyFooter -> {
                Utils.copyText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_footer_copy_click"
                )
            }

            // Passes true only on the generation path, where pos is -1. The language comes from
            // currentHistoryDetail, which must already be set.
            R.id.imgDotHeader -> {
                val isFromResultScreen = pos == -1
                openDotMenu(
                    imgDotHeader,
                    contentGenerate,
                    currentHistoryDetail.language!!,
                    "",
                    isFromResultScreen
                )
            }

            R.id.imgMenu -> {
                val isFromResultScreen = pos == -1
                openDotMenu(
                    imgMenu,
                    contentGenerate,
                    currentHistoryDetail.language!!,
                    "",
                    isFromResultScreen
                )
            }

            R.id.imgShareFooter -> {
                Utils.shareText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_footer_share_click"
                )
            }

            R.id.imgShareHeader -> {
                Utils.shareText(
                    getActivity(),
                    contentGenerate,
                    "event_app_text_header_share_click"
                )
            }

            // Feedback needs a signed-in user. A successful sign-in marks the history list as
            // changed so HistoryFrag can reload it.
            R.id.imgFeedBackFooter -> {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_feedback_press_footer", null)
                if (getSharedPref().isUserSignIn())
                    showReportBottomSheet()
                else {
                    showSignInDialog(object :
                        FirebaseHelperClass.GoogleSigninCallbacks {
                        override fun onSignFail() {
                        }

                        override fun onSignSuccess() {
                            HistoryFrag.historyChanged = true
                        }

                    })
                }
            }

            R.id.imgPdf -> {
                AnalyticsHelper.getInstance()
                    .logEvent("event_app_create_pdf_pressed", null)
                createTextToPdf(
                    "savePdf",
                    contentGenerate,
                    currentHistoryDetail.language!!,
                    ""
                )
            }

            R.id.imgBackHeader -> {
                onBackPressed()
            }

            // Only premium users can edit. Editing copies the displayed text into etEdit and hides
            // the scroll view and footer until save or back.
            R.id.btnEdit -> {
                if (getSharedPref().isPremium()) {
                    llEditSection.visibility = View.VISIBLE
                    svResult.visibility = View.GONE
                    etEdit.setText(txtContent.text.toString())
                    layoutFooter.visibility = View.GONE
                } else {
                    Toast.makeText(getActivity(), "Buy Premium to edit", Toast.LENGTH_SHORT)
                        .show()
                    Utils.startActivityWithIntent(
                        getActivity(),
                        SubscriptionActivity::class.java,
                        "basic"
                    )
                }
            }

            // Writes the edited text to the view, to contentGenerate and to the record, then
            // updates whichever store matches the sign-in state: firebaseHelperClass or the local
            // history table.
            R.id.btnSave -> {
                HistoryFrag.historyChanged = true
                llEditSection.visibility = View.GONE
                svResult.visibility = View.VISIBLE
                layoutFooter.visibility = View.VISIBLE

                HistoryFrag.historyChanged = true

                txtContent.text = etEdit.text.toString()
                contentGenerate = etEdit.text.toString()
                currentHistoryDetail.result = txtContent.text.toString()

                if (getSharedPref().isUserSignIn()) {
                    firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetail)
                } else {
                    updateHistoryInLocalDB(currentHistoryDetail)
                }

            }

            // Needs an "advance" product and a positive remaining count. For example, a limit of
            // 10 with 10 used leaves 0, which shows the toast and sends no request. This path
            // checks the count but does not call updateDailyCount.
            R.id.btnChapter -> {
                if (getSharedPref().productID().contains("advance")) {
                    if (getSharedPref().dailyCountLimit() - getSharedPref().dailyUsedCount() <= 0) {
                        Toast.makeText(
                            getActivity(),
                            "Your Daily Count Expired. Please Comeback tomorrow!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        CmnUtils.showOutlineLoader(getActivity())
                        parseTheApiResult(contentGenerate)
                    }

                } else {
                    Toast.makeText(
                        getActivity(),
                        "Buy Advance Premium Plans to use these features",
                        Toast.LENGTH_SHORT
                    ).show()
                    Utils.startActivityWithIntent(
                        getActivity(),
                        SubscriptionActivity::class.java,
                        "advance"
                    )
                }

            }

            // From idle (0) or stopped (1), starts speaking contentGenerate and shows the pause
            // icon. While playing (2), stopPlay returns to stopped. The idle and stopped states
            // behave the same here.
            R.id.imgMusic -> {
                if (playStatus == 0) {
                    playStatus = 2
                    ttsHandler.speakText(contentGenerate, language)
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 1) {
                    playStatus = 2
                    ttsHandler.speakText(contentGenerate, language)
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 2) {
                    stopPlay()
                }
            }
        }
    }

    /**
     * Wraps the outline in an instruction asking for the title and the numbered chapters as JSON.
     * It sends this with the same request fields, token cap and base-URL choice as
     * callFirebaseAPI, and the reply goes to manageParsingResponse.
     */
    private fun parseTheApiResult(result: String) {
        val parsePrompt = """
            Extract the following details from the story:
            1. Title of the story.
            2. Each chapter with:
               - Chapter number
               - Chapter title (as string)
               - Chapter content (as string, rest of chapter title everything comes here)
               - Position of the chapter in the story (as an integer starting from 1).
            
            Format the output as JSON.

            Input as below:
            
            $result
        """.trimIndent()
        val maxToken = 2500L
        val request = APIRequest(
            0.2,
            0.2,
            1,
            parsePrompt,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(getActivity()),
            Utils.getAppVersionCode(getActivity()),
            Utils.getPackageName(getActivity()),
            "gpt-4o-mini",
            maxToken
        )


        val apiCalling = if (resources.getString(R.string.account_name) == "conquer-apps") {
            "https://functions-primary.example/"
        } else if (resources.getString(R.string.account_name) == "speed-apps") {
            "https://functions-secondary.example/"
        } else {
            "https://functions-default.example/"
        }

        val apiInterFace = RestAdapter.getAdapter(this, apiCalling)
        val call = apiInterFace.generateResult(request)
        call.enqueue(object : Callback<ApiResponse> {
            // As with generation, a failure logs the error, closes the screen and shows a toast.
            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_content_generation_failed", mutableMapOf<String, String>(
                        Pair("error", t.message.toString())
                    )
                )
                this@OutlineActivity.finish()
                Toast.makeText(this@OutlineActivity, "Something went wrong!", Toast.LENGTH_SHORT)
                    .show()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance()
                        .logEvent("event_app_content_generation_success", null)
                    Log.d("<<<>>>", "hi")
                    manageParsingResponse(response)
                } else {
                    // A non-success reply logs the error body, read once, and closes the screen
                    // without a toast.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        Log.d("<<<>>>", errorBodyString)
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_content_generation_failed",
                            mutableMapOf<String, String>(
                                Pair("error", errorBodyString)
                            )
                        )
                    } else {
                        Log.d("Error Body", "Error body is null")
                    }
                    this@OutlineActivity.finish()
                }
            }

        })
    }

    /**
     * Strips the code-fence markers before parsing, so "```json{...}```" becomes "{...}". A parse
     * exception, or a result that is not a ChapterResp, gives null. Null hides the loader and
     * shows a toast, and the user stays on this screen.
     */
    private fun manageParsingResponse(response: Response<ApiResponse?>) {
        val completion = response.body()
        val content = completion?.choices?.get(0)?.message!!
        val chapterResp = content.content.toString().replace("```json", "").replace("```", "")
        val resp = try {
            CmnUtils.stringToObject(chapterResp, ChapterResp::class.java) as? ChapterResp
        } catch (e: Exception) {
            null
        }
        if (resp == null) {
            CmnUtils.dismissOutlineLoader()
            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show()
            return
        }

        // Each parsed chapter becomes one ChapterDetails keyed by sessionID, with its number
        // stored as a string. Signed-in users save through firebaseHelperClass, which writes the
        // document ID back; others save to the local chapter table.
        for (i in 0 until resp.chapters.size) {
            val chapterDetail = ChapterDetails(
                0,
                sessionID,
                resp.chapters[i].chapter_number.toString(),
                resp.chapters[i].chapter_title,
                "",
                resp.chapters[i].chapter_content,
                CmnUtils.getCurrentDate(),
                CmnUtils.getCurrentTime(),
                getSharedPref().firebaseUID(),
                "",
                "",
                ""
            )
            if (getSharedPref().isUserSignIn())
                firebaseHelperClass.insertChapterHistoryInFb(
                    chapterDetail,
                    object : FirebaseHelperClass.FirebaseReturnRowIDCallBacks {
                        override fun onSuccess(docID: String) {
                            chapterDetail.fbHistoryID = docID
                        }

                    })
            else
                insertChapterHistory(chapterDetail)
        }

        // Marks the history record as "chapters" and saves it to the store that matches the
        // sign-in state, so reopening it from history takes the "chapters" branch of setHeader.
        currentHistoryDetail.genType = "chapters"
        if (getSharedPref().isUserSignIn()) {
            firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetail)
        } else {
            updateHistoryInLocalDB(currentHistoryDetail)
        }

        HistoryFrag.historyChanged = true
        // Waits 500 ms on lifecycleScope, then opens ChapterActivity with the sessionID every
        // chapter above was saved under. It then finishes this screen and hides the outline
        // loader.
        lifecycleScope.launch {
            delay(500)
            val intent = Intent(
                getActivity(),
                ChapterActivity::class.java
            )
            intent.putExtra("sessionID", sessionID)
            startActivity(intent)
            finish()
            CmnUtils.dismissOutlineLoader()
        }

    }

    /**
     * Left empty: this screen inserts chapters but never fetches them.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {

    }

    /**
     * Always leaves the state at stopped (1), even if nothing was playing. The isInitialized check
     * lets it run from onPause and onDestroy before ttsHandler exists.
     */
    private fun stopPlay() {
        playStatus = 1
        if (::ttsHandler.isInitialized) ttsHandler.stopSpeech()
        imgMusic.setImageResource(R.drawable.ic_play)
    }

    /**
     * Stops speech whenever the screen loses the foreground.
     */
    override fun onPause() {
        stopPlay()
        super.onPause()
    }

    /**
     * Copies all four daily-limit values into shared preferences. A null record leaves the stored
     * values as they were.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
        if (dailyLimit != null) {
            getSharedPref().isDailyLimitUsed(dailyLimit.isDailyLimitUsed)
            getSharedPref().dailyCountLimit(dailyLimit.dailyCountLimit)
            getSharedPref().dailyUsedCount(dailyLimit.dailyUsedCount)
            getSharedPref().dailyAvailableCount(dailyLimit.dailyAvailableCount)
        }
    }

    /**
     * Adds one use, then recomputes what is left. For example, a limit of 5 with 3 used becomes 4
     * used with 1 available, so the limit is not flagged as used up; the next call gives 5 used
     * and 0 available, which sets the flag. All four values are then saved under the fixed ID.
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

    //*********************Insertion to db*************************
    private fun updateHistoryInLocalDB(historyDetails: HistoryDetails) {
        historyService.updateIntoHistoryTable(historyDetails)
    }

    /**
     * The callback writes the new row ID onto currentHistoryDetail, so a later
     * updateHistoryInLocalDB after an edit or a chapter split carries that ID.
     */
    private fun insertHistory(historyDetails: HistoryDetails) {
        historyService.insertIntoHistoryTable(historyDetails) {
            currentHistoryDetail.id = it
        }
    }

    /**
     * Saves one chapter locally; no row ID is kept for it.
     */
    private fun insertChapterHistory(chapterDetails: ChapterDetails) {
        chapterService.insertChapter(chapterDetails)
    }
}
