/*
 * Shows one generated course or ebook outline, either fresh or reopened from saved history. When
 * pos is -1 it sends the prompt to a backend through Retrofit and types the reply into txtContent
 * with an animation. It stores the reply as a HistoryDetails, in Firebase if the user is signed in
 * and in the local history table if not, and counts it against the daily limit kept in sharedPref.
 * Otherwise it loads the saved entry at index pos. Header and footer actions work on
 * contentGenerate. btnChapter sends that text back for JSON chapter extraction, saves every
 * chapter under the same sessionID and opens ModuleActivity with it. contentGenerate,
 * currentHistoryDetail and sessionID carry state between these steps, and currentHistoryDetail
 * must be assigned before any click that reads it.
 */
package com.ai.app.aiCourse.activity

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

import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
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
import com.ai.app.lib_main_android_v2.activity.BaseActivity
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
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
 * Handles every click itself and receives results from the daily-limit, history and chapter
 * services, each of which is built in init with this activity as its callback target.
 */
class OutlineActivity : BaseActivity(), DailyLimitService.DailyLimitCallBacks,
    HistoryService.HistoryCallbacks, View.OnClickListener,ChapterService.ChapterCallbacks {

    private lateinit var imgMenu: AppCompatImageView
    private lateinit var imgMusic: AppCompatImageView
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
    private lateinit var llResult: LinearLayoutCompat
    private lateinit var layoutFooter: LinearLayoutCompat
    private lateinit var imgFeedBackFooter: AppCompatImageView
    private lateinit var imgEdit: AppCompatImageView
    private lateinit var etEdit: AppCompatEditText
    private lateinit var btnSave: AppCompatButton
    private lateinit var btnEdit: AppCompatButton
    private lateinit var btnChapter: AppCompatButton
    private lateinit var llEditSection: LinearLayoutCompat
    private lateinit var svResult: ScrollView
    private lateinit var llTwoOption: LinearLayoutCompat
    private lateinit var historyService: HistoryService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var chapterService: ChapterService
    /**
     * Text the screen currently shows; copy, share, PDF, speech and chapter extraction all read
     * it, and a saved edit replaces it.
     */
    private var contentGenerate: String = ""
    /**
     * Index into the history list; -1 (the getIntExtra default) means a new generation is
     * requested instead of a saved one.
     */
    private var pos: Int = 0
    private var prompt: String = ""
    private var topic: String = ""
    private var contentType: String = ""
    /**
     * Starts as the current time in milliseconds and keys the new history entry and all chapters
     * extracted from it; on the history path it is replaced by the stored sessionId so chapters
     * still link to the original entry.
     */
    private var sessionID: Long = 0
    /**
     * Speech state used by the imgMusic click: 0 never played, 1 stopped, 2 speaking.
     */
    private var playStatus:Int = 0
    private var language:String = ""
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    /**
     * Set by manageResponse on the fresh path or by the history fetch otherwise; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentHistoryDetail: HistoryDetails
    private lateinit var ttsHandler: TTSHandler
    /**
     * Copy of the header text, passed to the loader shown during generation.
     */
    private var header:String = ""

    /**
     * Logs the screen-shown event before init binds views and starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outline)
        AnalyticsHelper.getInstance().logEvent("event_app_outline_shown",null)
        init()
    }

    /**
     * Binds the views and routes their clicks to onClick, creates the services and reads the
     * intent extras, then takes either the generation path or the history path depending on pos.
     */
    private fun init() {
        llEditSection = findViewById(R.id.llEditSection)
        llResult = findViewById(R.id.llResult)
        imgProIconFooter = findViewById(R.id.imgProIconFooter)
        imgMenu = findViewById(R.id.imgMenu)
        imgMusic = findViewById(R.id.imgMusic)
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

        // Each service reports back through this activity's overrides: getDailyLimit,
        // onHistoryFetchSuccess and onChapterFetchSuccess.
        historyService = HistoryService(activity, lifecycleScope, this)
        chapterService = ChapterService(activity, lifecycleScope, this)
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        this.firebaseHelperClass = FirebaseHelperClass(activity, lifecycleScope)
        // Loads the "free-001" limit record; the result arrives later in getDailyLimit, and
        // updateDailyCount writes back to the same ID.
        dailyLimitService.getDailyLimitByID("free-001")

        imgMenu.visibility = View.VISIBLE
        // Removes the menu icon's start margin once it is made visible.
        val params = imgMenu.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = 0
        imgMenu.layoutParams = params

        // Casting to String? and calling toString() turns a missing extra into the text "null",
        // not an empty string, and the same holds for the next three extras.
        prompt = (intent.getStringExtra("prompt") as String?).toString()
        contentType = (intent.getStringExtra("contentType") as String?).toString()
        topic = (intent.getStringExtra("topic") as String?).toString()
        language = (intent.getStringExtra("language") as String?).toString()
        pos = intent.getIntExtra("pos",-1)
        // A fresh session key for this generation; fetchHistory overwrites it when an old entry is
        // opened.
        sessionID = System.currentTimeMillis()


        imgEdit.visibility = View.GONE
        // Pro icons are hidden only when the product ID contains "advance"; other plans, including
        // basic premium, still see them.
        if(sharedPref.productID().contains("advance")){
            imgProIconHeader.visibility = View.GONE
            imgProIconFooter.visibility = View.GONE
        }else{
            imgProIconHeader.visibility = View.VISIBLE
            imgProIconFooter.visibility = View.VISIBLE
        }
        llResult.visibility = View.VISIBLE
        // pos -1 means generate now, so the speech engine uses the language from the intent; any
        // other value reads a saved entry instead.
        if(pos == -1){
            // ttsHandler is created here or in the history paths; stopPlay in onPause and
            // onDestroy skips it until one of them has set it.
            ttsHandler = TTSHandler(activity, language)
            // Called before the request so the loader in callFirebaseAPI can show the header text.
            setHeader(contentType)
            callFirebaseAPI(prompt)
        }else{
            fetchHistory()
        }

    }

    /**
     * Shows the loader, builds an APIRequest around the prompt together with the app name, version
     * and package, picks the host from the account_name string, and enqueues the call. A
     * successful reply goes to manageResponse. Both network failure and an HTTP error log an
     * analytics event and finish the activity.
     */
    private fun callFirebaseAPI(prompt: String) {
        CmnUtils.showLoader(this, header)
        val apiRequest = APIRequest(
            0.2, 0.2, 1, prompt,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(activity),
            Utils.getAppVersionCode(activity),
            Utils.getPackageName(activity), "gpt-4o-mini",3500
        )

        // The backend host depends on the account the app is built for
        val baseUrl = if (resources.getString(R.string.account_name) == "conquer-apps"){
            "https://functions-a.example/"
        }else if(resources.getString(R.string.account_name) == "speed-apps"){
            "https://functions-b.example/"
        }else{
            "https://functions-c.example/"
        }

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views.
        RestAdapter.getAdapter(
            this,
            baseUrl
        ).generateResult(apiRequest).enqueue(object : Callback<ApiResponse> {
            // t.message may be null, in which case "null" is what gets logged as the error.
            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_content_generation_failed",
                    mutableMapOf(
                        "error" to t.message.toString()
                    )
                )
                finish()
                Toast.makeText(
                    this@OutlineActivity, "Something went wrong!", Toast.LENGTH_SHORT
                ).show()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                // isSuccessful covers HTTP status codes 200 through 299 only.
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance().logEvent(
                        "event_app_content_generation_success",
                        null
                    )
                    manageResponse(response)
                } else {
                    // The error body can be read only once; it is read here just to log it.
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        val errorString = it.string()
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_content_generation_failed",
                            mutableMapOf(
                                "error" to errorString
                            )
                        )
                    } ?: Log.d("Error Body", "Error body is null")
                    // An HTTP error closes the screen without the toast that the network-failure
                    // branch shows.
                    finish()
                }
            }
        })
    }

    /**
     * Takes the first choice's message; a null body, choices or message throws
     * NullPointerException, and an empty choices list throws IndexOutOfBoundsException. It then
     * dismisses the loader, saves the history, counts the use, animates the text and schedules the
     * rate dialog.
     */
    private fun manageResponse(response: Response<ApiResponse>) {
        val chatResponse = response.body()
        val message = chatResponse?.choices?.get(0)?.message!!
        contentGenerate = message.content.toString()
        CmnUtils.dismissLoader()
        // The id of 0 is replaced after a local insert, and sessionID fills both the session field
        // and the last field.
        currentHistoryDetail = (
                HistoryDetails(
                    0,
                    CmnUtils.getDeviceId(activity),
                    sessionID,
                    sharedPref.firebaseUID(),
                    "",contentType,topic,
                    contentGenerate,"",language,0,
                    CmnUtils.getCurrentDate(),
                    CmnUtils.getCurrentTime(),
                    sessionID
                )
                )
        // Signed-in users get a Firebase document ID stored in fbHistoryID once the insert
        // succeeds, so later updates can reach that document; other users get a local row.
        if (sharedPref.isUserSignIn()) {
            firebaseHelperClass.insertHistoryInFirebase(currentHistoryDetail, object : FirebaseHelperClass.FirebaseReturnRowIDCallBacks{
                override fun onSuccess(docID: String) {
                    currentHistoryDetail.fbHistoryID = docID
                }
            })
        } else {
            insertHistory(currentHistoryDetail)
        }
        // Runs right after saving, so one successful generation costs exactly one daily use.
        updateDailyCount()
        // Footer and option buttons appear only after the typing animation finishes, so edit and
        // chapter actions are not reachable while text is still appearing.
        Utils.chatGPTTypingAnimationWithScroll(
            contentGenerate,
            txtContent,
            svResult, object : OnTextAnimationOverListener {
                override fun onComplete() {
                    layoutFooter.visibility = View.VISIBLE
                    llTwoOption.visibility = View.VISIBLE
                }
            })
        // The rate-us dialog is shown about two seconds later, while the animation may still be
        // running.
        showRateUsDialog()

    }

    /**
     * Adds one use and recomputes what is left. With a limit of 5 and 2 used, used becomes 3,
     * available 2 and the used-up flag false; at 5 used, available is 0 and the flag turns true.
     * All four values are then pushed to the "free-001" record.
     */
    private fun updateDailyCount() {
        sharedPref.dailyUsedCount(sharedPref.dailyUsedCount() + 1)
        sharedPref.dailyAvailableCount(sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount())
        if (sharedPref.dailyAvailableCount() > 0) {
            sharedPref.isDailyLimitUsed(false)
        } else {
            sharedPref.isDailyLimitUsed(true)
        }
        dailyLimitService.updateDailyLimit(
            sharedPref.dailyCountLimit(),
            sharedPref.dailyUsedCount(),
            sharedPref.dailyAvailableCount(),
            sharedPref.isDailyLimitUsed(),
            "free-001"
        )
    }

    /**
     * The row ID returned by the local insert is copied into currentHistoryDetail, so later local
     * updates after an edit or chapter extraction target that row.
     */
    private fun insertHistory(it: HistoryDetails) {
        historyService.insertIntoHistoryTable(it) { newInsertedId ->
            currentHistoryDetail.id = newInsertedId
        }
    }

    private fun insertChapterHistory(it: ChapterDetails) {
        chapterService.insertChapter(it)
    }

    private fun updateHistoryInLocalDB(it: HistoryDetails) {
        historyService.updateIntoHistoryTable(it)
    }

    /**
     * Runs in lifecycleScope, so the delayed dialog is cancelled if the activity is destroyed
     * within the two seconds.
     */
    private fun showRateUsDialog() {
        lifecycleScope.launch {
            delay(2000L)
            rateUsDialog()
        }

    }

    /**
     * A null record leaves the sharedPref counters as they were; otherwise all four values are
     * overwritten with the stored ones.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
        dailyLimit?.let {
            sharedPref.isDailyLimitUsed(it.isDailyLimitUsed)
            sharedPref.dailyCountLimit(it.dailyCountLimit)
            sharedPref.dailyUsedCount(it.dailyUsedCount)
            sharedPref.dailyAvailableCount(it.dailyAvailableCount)
        }
    }

    /**
     * In edit mode, back discards unsaved edits by restoring contentGenerate and returning to the
     * result view. Outside edit mode, a fresh generation leads to DashboardActivity and a reopened
     * history entry just finishes.
     */
    override fun onBackPressed() {
        if (llEditSection.visibility == View.VISIBLE) {
            txtContent.text = contentGenerate
            llEditSection.visibility = View.GONE
            svResult.visibility = View.VISIBLE
            layoutFooter.visibility = View.VISIBLE
        } else {
            if(pos == -1){
                Utils.startActivity(
                    activity,
                    DashboardActivity::class.java, true
                )
            }else{
                finish()
            }
        }
    }

    /**
     * Every registered view is handled here by ID; the PDF and both menu branches read
     * currentHistoryDetail.language with !!.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.imgPdf -> {
                AnalyticsHelper.getInstance().logEvent("event_app_create_pdf_pressed",null)
                createTextToPdf("savePdf", contentGenerate,currentHistoryDetail.language!!,"")
            }

            R.id.imgBackHeader -> {
                onBackPressed()
            }

            R.id.imgCopyHeader -> {
                Utils.copyText(activity, contentGenerate, "event_app_text_copy_header_click")
            }

            R.id.imgProIconHeader -> {
                AnalyticsHelper.getInstance().logEvent("event_app_pro_icon_click_header",null)
                Utils.startActivityWithIntent(
                    activity, SubscriptionActivity::class.java, "advance"
                )
            }

            R.id.imgProIconFooter -> {
                AnalyticsHelper.getInstance().logEvent("event_app_pro_icon_click_header",null)
                Utils.startActivityWithIntent(
                    activity, SubscriptionActivity::class.java, "advance"
                )
            }

            R.id.imgCopyFooter -> {
                Utils.copyText(activity, contentGenerate, "event_app_text_footer_copy_click")
            }

            R.id.imgDotHeader -> {
                // The last argument tells the menu whether this screen came from a fresh
                // generation (pos -1) or from history.
                openDotMenu(imgDotHeader, contentGenerate,currentHistoryDetail.language!!,"",
                    (pos == -1)
                )
            }

            R.id.imgMenu -> {
                openDotMenu(imgMenu, contentGenerate,currentHistoryDetail.language!!,"",
                    (pos == -1)
                )
            }

            R.id.imgShareFooter -> {
                Utils.shareText(activity, contentGenerate, "event_app_text_footer_share_click")
            }

            R.id.imgShareHeader -> {
                Utils.shareText(activity, contentGenerate, "event_app_text_header_share_click")
            }

            // Signed-in users get the report sheet; others are asked to sign in first, and a
            // successful sign-in flags the history list for reload.
            R.id.imgFeedBackFooter -> {
                AnalyticsHelper.getInstance().logEvent("event_app_feedback_press_footer",null)
                if (sharedPref.isUserSignIn()) {
                    showReportBottomSheet()
                } else {
                    this.showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks {
                        override fun onSignFail() {
                        }

                        override fun onSignSuccess() {
                            HistoryFrag.setHistoryChanged(true)
                        }
                    })
                }
            }

            // Blank input, including whitespace only, is rejected. Otherwise the edit becomes the
            // shown text, contentGenerate and the stored result, and it is saved to Firebase or
            // the local row depending on sign-in.
            R.id.btnSave -> {
                if(etEdit.text.toString().isBlank()){
                    Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show()
                }else{
                    HistoryFrag.setHistoryChanged(true)
                    llEditSection.visibility = View.GONE
                    svResult.visibility = View.VISIBLE
                    layoutFooter.visibility = View.VISIBLE
                    HistoryFrag.setHistoryChanged(true)
                    txtContent.text = etEdit.text.toString()
                    contentGenerate = etEdit.text.toString()
                    currentHistoryDetail.result = txtContent.text.toString()
                    if (sharedPref.isUserSignIn()) {
                        this.firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetail)
                    } else {
                        updateHistoryInLocalDB(currentHistoryDetail)
                    }
                }
            }

            // Needs a product ID containing "advance" and at least one use left. With a limit of 5
            // and 5 used, 5 - 5 = 0 shows the expired toast. Other users are sent to the
            // subscription screen with "advance".
            R.id.btnChapter -> {
                if(sharedPref.productID().contains("advance")){
                  if(sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount() <= 0L){
                      Toast.makeText(activity, "Your Daily Count Expired. Please Comeback tomorrow!", Toast.LENGTH_SHORT).show()
                  }else{
                      CmnUtils.showOutlineLoader(activity)
                      parseTheApiResult(contentGenerate)
                  }
                }else{
                    Toast.makeText(activity, "Buy Advance Premium Plans to use these features", Toast.LENGTH_SHORT).show()
                    Utils.startActivityWithIntent(activity,SubscriptionActivity::class.java,"advance")
                }
            }

            // States 0 and 1 both start speaking from the beginning with '#' and '*' removed; for
            // example "## Intro **x**" is spoken as " Intro x". State 2 stops playback.
            R.id.imgMusic -> {
                if (playStatus == 0) {
                    // Not Started earlier
                    playStatus = 2
                    ttsHandler.speakText(
                        contentGenerate.replace("#", "").replace("*", ""), language
                    )
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 1) {
                    // Stopped
                    playStatus = 2
                    ttsHandler.speakText(
                        contentGenerate.replace("#", "").replace("*", ""), language
                    )
                    imgMusic.setImageResource(R.drawable.ic_pause)
                } else if (playStatus == 2) {
                    // Running
                    stopPlay()
                }
            }

            // Any premium user may edit, checked with isPremium rather than the product ID; the
            // editor is filled with the text currently shown.
            R.id.btnEdit -> {
                if(sharedPref.isPremium()){
                    llEditSection.visibility = View.VISIBLE
                    svResult.visibility = View.GONE
                    etEdit.setText(txtContent.text.toString())
                    layoutFooter.visibility = View.GONE
                }else{
                    Toast.makeText(activity, "Buy Premium to edit", Toast.LENGTH_SHORT).show()
                    Utils.startActivityWithIntent(activity,SubscriptionActivity::class.java,"basic")
                }
            }

        }
    }

    /**
     * Asks the backend to restructure the outline into JSON chapters, one per module, using the
     * same request settings and host choice as callFirebaseAPI. A successful reply goes to
     * manageParsingResponse, and a failure finishes the activity.
     */
    private fun parseTheApiResult(result:String) {
        // result is inserted before trimIndent runs, so outline lines without leading spaces set
        // the common indent to zero and the prompt lines keep their indentation.
        val mPrompt = """
    Extract the following details from the course:
    1. Title of the course.
    2. Each chapter with:
       - Chapter number
       - Chapter title (as string)
       - Chapter content (as string, rest of chapter title everything comes here)
       - Position of the chapter in the story (as an integer starting from 1).
       - Do not give chapter number such as 1.1, 1.2, 1.3 and so on , only give chapter number as integer.
       - if there are 1 number of module then total chapter extracted size will be will be 1 only (do not create any sub module).
       - if there are 2 number of module then total chapter extracted size will be will be 2 only (do not create any sub module). and so on..
       - if there are n number of module then total chapter extracted size will be will be n only (do not create any sub module).
    
    Format the output as JSON.
    
    Input as below:
    
    $result
""".trimIndent()
        val apiRequest = APIRequest(0.2, 0.2, 1, mPrompt,
            getString(R.string.app_name_for_api),
            Utils.getAppVersionName(activity),
            Utils.getAppVersionCode(activity),
            Utils.getPackageName(activity), "gpt-4o-mini",3500
        )

        val baseUrl = if (resources.getString(R.string.account_name) == "conquer-apps"){
            "https://functions-a.example/"
        }else if(resources.getString(R.string.account_name) == "speed-apps"){
            "https://functions-b.example/"
        }else{
            "https://functions-c.example/"
        }

        RestAdapter.getAdapter(
            this,
            baseUrl
        ).generateResult(apiRequest).enqueue(object : Callback<ApiResponse> {
            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_content_generation_failed",
                    mutableMapOf(
                        "error" to t.message.toString()
                    )
                )
                finish()
                Toast.makeText(
                    this@OutlineActivity, "Something went wrong!", Toast.LENGTH_SHORT
                ).show()
                t.printStackTrace()
            }

            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful) {
                    AnalyticsHelper.getInstance().logEvent(
                        "event_app_content_generation_success",
                        null
                    )
                    manageParsingResponse(response)
                } else {
                    val errorBody = response.errorBody()
                    errorBody?.let {
                        val errorString = it.string()
                        // Logs the raw error body under the "<<<>>>" tag before sending it to
                        // analytics.
                        Log.d("<<<>>>",errorString)
                        AnalyticsHelper.getInstance().logEvent(
                            "event_app_content_generation_failed",
                            mutableMapOf(
                                "error" to errorString
                            )
                        )
                    } ?: Log.d("Error Body", "Error body is null")
                    finish()
                }
            }
        })
    }

    /**
     * Decodes the reply into ChapterResp and saves each chapter under sessionID. It then marks the
     * history entry as "chapters" and opens ModuleActivity for that session.
     */
    private fun manageParsingResponse(response: Response<ApiResponse>) {
        val chatResponse = response.body()
        val message = chatResponse?.choices?.get(0)?.message!!

        // Strip the markdown code fences around the returned JSON
        val jsonString = (message.content.toString()).replace("```json","").replace("```","")
        // The reply must decode into ChapterResp after the fences are stripped; if the model adds
        // other text around the JSON, the loader is closed and a toast is shown.
        val chapterResp = try {
            CmnUtils.stringToObject(jsonString, ChapterResp::class.java) as? ChapterResp
        } catch (e: Exception) {
            null
        }
        if (chapterResp == null) {
            CmnUtils.dismissOutlineLoader()
            Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()
            return
        }

        // Chapters are saved in list order, with chapter_number stored as text and sessionID
        // linking them to the outline entry.
        chapterResp.let {ch->
            for(i in 0 until ch.chapters.size){
                val chapter = ch.chapters[i]
                val chapterDetails = ChapterDetails(
                    0, sessionID,chapter.chapter_number.toString(),chapter.chapter_title, "",
                    chapter.chapter_content, CmnUtils.getCurrentDate(),CmnUtils.getCurrentTime(),sharedPref.firebaseUID(),
                    "", "", ""
                )
                if (sharedPref.isUserSignIn()) {
                    this.firebaseHelperClass.insertChapterHistoryInFb(chapterDetails, object : FirebaseHelperClass.FirebaseReturnRowIDCallBacks{
                        override fun onSuccess(docID: String) {
                            chapterDetails.fbHistoryID = docID
                        }
                    })
                } else {
                    insertChapterHistory(chapterDetails)
                }
            }
            // With genType "chapters", setHeader shows "Ebook Outline" when the entry is reopened;
            // the change is saved to the same store the entry was written to.
            currentHistoryDetail.genType = "chapters"
            if (sharedPref.isUserSignIn()) {
                this.firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetail)
            } else {
                updateHistoryInLocalDB(currentHistoryDetail)
            }
        }

        // The new screen opens after a 500 ms delay, and this activity finishes before the outline
        // loader is dismissed.
        HistoryFrag.setHistoryChanged(true)
        lifecycleScope.launch {
            delay(500L)
            val intent = Intent(activity, ModuleActivity::class.java)
            intent.putExtra("sessionID",sessionID)
            startActivity(intent)
            finish()
            CmnUtils.dismissOutlineLoader()
        }

    }

    /**
     * Signed-in users read the entry directly from HistoryFrag's in-memory list at pos. Other
     * users go through historyService, whose result arrives in onHistoryFetchSuccess. Both paths
     * build the speech engine with the stored language.
     */
    private fun fetchHistory() {
        if(sharedPref.isUserSignIn()){
            CmnUtils.dismissHistoryLoader()
            currentHistoryDetail = HistoryFrag.getHistoryFetchRecord()[pos]
            language = currentHistoryDetail.language!!
            ttsHandler = TTSHandler(activity, currentHistoryDetail.language)
            contentGenerate = currentHistoryDetail.result!!
            sessionID = currentHistoryDetail.sessionId!!
            txtContent.text = currentHistoryDetail.result
            layoutFooter.visibility = View.VISIBLE
            setHeader(currentHistoryDetail.genType!!)
        }else{
            historyService.getAllHistories()
        }
    }

    /**
     * pos must be a valid index into the returned list, or an IndexOutOfBoundsException is thrown.
     * Non-null language, result, sessionId and genType are also required by the !! operators.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        currentHistoryDetail = listHistory[pos]
        language = currentHistoryDetail.language!!
        ttsHandler = TTSHandler(activity, currentHistoryDetail.language)
        contentGenerate = listHistory[pos].result!!
        sessionID = listHistory[pos].sessionId!!
        txtContent.text = listHistory[pos].result
        layoutFooter.visibility = View.VISIBLE
        setHeader(listHistory[pos].genType!!)
    }

    /**
     * Chapters are never requested here, so this callback has nothing to do.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
    }

    /**
     * Maps a generation type to its title; "outline_frag" and "chapters" share "Ebook Outline". An
     * unknown type leaves the existing text in place, and header is copied from the view in every
     * case.
     */
    private fun setHeader(genType: String) {
        when(genType){
            "outline_frag" -> {
                txtHeader.text = "Ebook Outline"
            }
            "short_course" -> {
                txtHeader.text = "Short Course"
            }
            "short_ebook" -> {
                txtHeader.text = "Short Ebook"
            }
            "chapters" -> {
                txtHeader.text = "Ebook Outline"
            }
            "chapter_outline" -> {
                txtHeader.text = "Course Outline"
            }
        }
        header = txtHeader.text.toString()
    }

    /**
     * Stops speech when the screen leaves the foreground and resets the icon to play.
     */
    override fun onPause() {
        stopPlay()
        super.onPause()
    }

    override fun onDestroy() {
        stopPlay()
        // shutdown runs only here, after stopPlay, and only if a speech engine was created.
        if (::ttsHandler.isInitialized) ttsHandler.shutdown()
        super.onDestroy()
    }

    /**
     * Sets state 1 even if nothing was playing; the next tap then starts from the beginning, the
     * same as state 0.
     */
    private fun stopPlay() {
        playStatus = 1
        if (::ttsHandler.isInitialized) ttsHandler.stopSpeech()
        imgMusic.setImageResource(R.drawable.ic_play)
    }
}
