/*
 * Shows the user's generation history as a list and opens the matching screen when a row is
 * tapped. Data arrives by one of two routes. A signed-in user gets history and then chapters from
 * Firebase through nested callbacks. A signed-out user gets them from the local services, whose
 * callbacks onHistoryFetchSuccess and then onChapterFetchSuccess run in that order. Both routes
 * end in setHistoryAdapter, which pairs the history list with the chapter list, and a shared flag
 * in the companion object decides whether onResume fetches again.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.ChapterActivity
import com.ai.app.lib_main_android_v2.activity.DashboardActivity
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.ai.app.lib_main_android_v2.activity.OutlineActivity
import com.ai.app.lib_main_android_v2.activity.ResultActivity
import com.ai.app.lib_main_android_v2.adapter.HistoryAdapter
import unnamed.FirebaseHelperClass

/**
 * Implements both service callback interfaces so the local route can deliver results straight to
 * this fragment, and handles its own header and login clicks.
 */
class HistoryFrag : BaseFrag(), HistoryService.HistoryCallbacks,
    ChapterService.ChapterCallbacks, View.OnClickListener {
    private lateinit var view: View
    private lateinit var rvHistory: RecyclerView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtNoHistory: LinearLayoutCompat
    private lateinit var btnLogin: AppCompatButton
    private lateinit var historyService: HistoryService
    private lateinit var chapterService: ChapterService
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * onItemClick indexes into this field with the adapter's row position, so rows and this list
     * line up only while they hold the same entries; being lateinit, reading it before it is
     * assigned throws.
     */
    lateinit var listHistory: List<HistoryDetails>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_history, container, false)
        init()
        return view
    }

    private fun init() {
        imgBackHeader = view.findViewById(R.id.imgBackHeader)
        txtHeader = view.findViewById(R.id.txtHeader)
        txtNoHistory = view.findViewById(R.id.txtNoHistory)
        btnLogin = view.findViewById(R.id.btnLogin)
        imgBackHeader.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        // Forces the first onResume after each view creation to fetch, whatever the shared flag
        // held before.
        isHistoryChanged = true
        txtHeader.text = "History"
        // Each service is handed lifecycleScope and this fragment as the receiver of its results.
        historyService = HistoryService(getMActivity(), lifecycleScope, this)
        chapterService = ChapterService(getMActivity(), lifecycleScope, this)
        firebaseHelperClass = FirebaseHelperClass(getMActivity(), lifecycleScope)
    }

    /**
     * Local route, step one: keeps the list, toggles the empty-state view, then requests chapters
     * so the adapter is built only once both lists are in hand.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        this.listHistory = listHistory
        if (listHistory.isEmpty()) {
            txtNoHistory.visibility = View.VISIBLE
        } else {
            txtNoHistory.visibility = View.GONE
        }
        chapterService.getAllChapters()
    }

    /**
     * Local route, step two, also reached from the signed-in route when the user signed out
     * mid-fetch; it pairs the chapters with the listHistory field set earlier.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
        setHistoryAdapter(listHistory, listChapter)
    }

    /**
     * Chooses the target screen by genType and by the app_name string, routing to this module's
     * activities for one app name and to the aiCourse or Module activities otherwise. Example: a
     * "gen_chapter" row opens ChapterActivity under "AI E-Book Generator" and ModuleActivity under
     * any other name, while an unlisted genType opens ResultActivity in both.
     */
    private fun onItemClick(pos: Int) {
        var intent: Intent = if (listHistory[pos].genType == "short_course") {
            if (getString(R.string.app_name) == "AI E-Book Generator")
                Intent(getMActivity(), OutlineActivity::class.java)
            else
                Intent(getMActivity(), com.ai.app.aiCourse.activity.OutlineActivity::class.java)
        }
        else if (listHistory[pos].genType == "short_ebook") {
            if (getString(R.string.app_name) == "AI E-Book Generator")
                Intent(getMActivity(), OutlineActivity::class.java)
            else
                Intent(getMActivity(), com.ai.app.aiCourse.activity.OutlineActivity::class.java)
        }
        else if (listHistory[pos].genType == "chapters") {
            if (getString(R.string.app_name) == "AI E-Book Generator")
                Intent(getMActivity(), ChapterActivity::class.java)
            else
                Intent(getMActivity(), ModuleActivity::class.java)
        }
        else if (listHistory[pos].genType == "gen_chapter") {
            if (getString(R.string.app_name) == "AI E-Book Generator")
                Intent(getMActivity(), ChapterActivity::class.java)
            else
                Intent(getMActivity(), ModuleActivity::class.java)
        }
        else if (listHistory[pos].genType == "chapter_outline") {
            if (getString(R.string.app_name) == "AI E-Book Generator")
                Intent(getMActivity(), OutlineActivity::class.java)
            else
                Intent(getMActivity(), com.ai.app.aiCourse.activity.OutlineActivity::class.java)
        }
        else {
            Intent(getMActivity(), ResultActivity::class.java)
        }
        // pos is the row index in listHistory, passed along with the row's session id.
        intent.putExtra("pos", pos)
        intent.putExtra("sessionID", listHistory[pos].sessionId)
        startActivity(intent)
    }

    /**
     * Runs once per completed fetch; each call builds a fresh layout manager and adapter rather
     * than updating the old ones.
     */
    fun setHistoryAdapter(listHistory: List<HistoryDetails>, listChapter: List<ChapterDetails>) {
        rvHistory = view.findViewById(R.id.rvHistory)
        rvHistory.layoutManager = LinearLayoutManager(getMActivity())
        historyAdapter = HistoryAdapter(getMActivity(), listChapter, listHistory, object :
            RecyclerViewClickListener {
            override fun onClick(pos: Int) {
                // Passes only the position; onItemClick resolves it against the listHistory field.
                onItemClick(pos)
            }
        })
        rvHistory.adapter = historyAdapter
    }

    override fun onResume() {
        // Checked on every resume, since sign-in can change while the fragment is off screen.
        if (getSharedPref().isUserSignIn()) {
            btnLogin.visibility = View.GONE
        } else {
            btnLogin.visibility = View.VISIBLE
        }
        if (isHistoryChanged) {
            // Gives the lateinit list a value before the first fetch returns, so a callback that
            // reads it in the meantime sees an empty list instead of throwing. A list already held
            // is kept, because the rows still on screen index into it.
            if (!::listHistory.isInitialized) listHistory = ArrayList()
            isHistoryChanged = false
            fetchHistory()
        }
        super.onResume()
    }

    /**
     * The signed-in route empties the shared records first, so readers of the companion lists see
     * empty lists rather than the previous results while the request runs.
     */
    private fun fetchHistory() {
        if (getSharedPref().isUserSignIn()) {
            historyFetchRecord = ArrayList()
            chapterFetchRecord = ArrayList()
            CmnUtils.showHistoryLoader(getMActivity())
            firebaseHelperClass.fetchHistoryFromFirebase(object :
                FirebaseHelperClass.FirebaseHistoryCallBacks {
                override fun onHistorySuccessFetch(fbHistoryDetailsList: List<HistoryDetails>) {
                    listHistory = fbHistoryDetailsList
                    historyFetchRecord = fbHistoryDetailsList
                    if (listHistory.isEmpty()) {
                        txtNoHistory.visibility = View.VISIBLE
                    } else {
                        txtNoHistory.visibility = View.GONE
                    }
                    // Re-checks sign-in because it may have changed while the history request was
                    // pending; if signed out, chapters come from local storage through
                    // onChapterFetchSuccess.
                    if (getSharedPref().isUserSignIn()) {
                        firebaseHelperClass.fetchChapterHistoryFromFB(object :
                            FirebaseHelperClass.FirebaseChapterHistoryCallBacks {
                            override fun onHistorySuccessFetch(fbChapterDetailsList: List<ChapterDetails>) {
                                // Both chapter outcomes dismiss the loader; on failure the adapter
                                // is not rebuilt, so the earlier rows stay.
                                CmnUtils.dismissHistoryLoader()
                                chapterFetchRecord = fbChapterDetailsList
                                setHistoryAdapter(listHistory, fbChapterDetailsList)
                            }

                            override fun onHistoryFetchFail() {
                                CmnUtils.dismissHistoryLoader()
                            }
                        })
                    } else {
                        chapterService.getAllChapters()
                    }
                }

                // On failure listHistory and the empty-state view keep their previous values.
                override fun onHistoryFetchFail() {
                    Toast.makeText(getMActivity(), "Failed to fetch history", Toast.LENGTH_SHORT)
                        .show()
                    CmnUtils.dismissHistoryLoader()
                }
            })


        } else {
            // Signed-out route; continues in onHistoryFetchSuccess.
            historyService.getAllHistories()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.imgBackHeader) {
            // Swaps back to HomeFrag and, when hosted by DashboardActivity, checks the Home tab so
            // the bottom bar matches; under any other host the safe calls skip the menu update.
            replaceFragment(R.id.flFragment, HomeFrag())
            val bottomNavigationView = activity as? DashboardActivity
            bottomNavigationView?.bottomNavigationView?.menu?.findItem(R.id.iHome)?.isChecked = true
        }
        if (v.id == R.id.btnLogin) {
            showSignInDialog(object : FirebaseHelperClass.GoogleSigninCallbacks {
                override fun onSignSuccess() {
                    btnLogin.visibility = View.GONE
                    // Fetches directly instead of setting the flag, since the fragment is already
                    // resumed and onResume will not run again for this sign-in.
                    fetchHistory()

                }

                override fun onSignFail() {
                }
            })
        }
    }

    companion object {
        /**
         * Shared by all instances; other code sets it to true so the next onResume reloads, and
         * onResume clears it before fetching.
         */
        var isHistoryChanged = false
        /**
         * Copies of the last signed-in fetch results; being lateinit, reading either before the
         * first signed-in fetch throws UninitializedPropertyAccessException.
         */
        lateinit var historyFetchRecord: List<HistoryDetails>
        lateinit var chapterFetchRecord: List<ChapterDetails>
        /**
         * The JvmName annotations keep these accessors from clashing on the JVM with
         * setHistoryChanged and getHistoryFetchRecord, the names Kotlin already generates for the
         * isHistoryChanged setter and the historyFetchRecord getter.
         */
        @JvmName("markHistoryChanged") fun setHistoryChanged(v: Boolean) { isHistoryChanged = v }
        @set:JvmName("historyChangedRef") var historyChanged: Boolean get() = isHistoryChanged; set(v) { isHistoryChanged = v }
        @JvmName("historyFetchRecordRef") fun getHistoryFetchRecord(): List<HistoryDetails> = historyFetchRecord
    }
}
