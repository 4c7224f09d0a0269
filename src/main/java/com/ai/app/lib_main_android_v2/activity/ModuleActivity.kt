/*
 * Shows the chapters of one session, chosen by the "sessionID" intent extra, as a list and opens
 * ChapterActivity for the tapped chapter. A signed-in user's data comes through two
 * FirebaseHelperClass callbacks; otherwise ChapterService and HistoryService are given this
 * activity as their callbacks, answering through onChapterFetchSuccess and onHistoryFetchSuccess.
 * Both paths keep only chapters of this session, sort them by chapter number and pass them to
 * setAdapter. The companion fields are static state read outside this screen, written only when a
 * click or a matching history record arrives.
 */
package com.ai.app.lib_main_android_v2.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.aiCourse.activity.ChapterActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.adapter.ModuleAdapter
import unnamed.FirebaseHelperClass

class ModuleActivity : BaseActivity(),ChapterService.ChapterCallbacks, HistoryService.HistoryCallbacks {

    companion object {
        lateinit var allChapterList: List<ChapterDetails>
        lateinit var currentHistoryDetails:HistoryDetails
        lateinit var currentChapterDetails:ChapterDetails
    }
    private lateinit var moduleAdapter: ModuleAdapter
    private lateinit var rvModule: RecyclerView
    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var chapterService: ChapterService
    private lateinit var historyService: HistoryService
    private lateinit var firebaseHelperClass: FirebaseHelperClass
    private var chapterList: List<ChapterDetails>?=null
    /**
     * Stays 0 until init reads the extra; a missing extra becomes -1, so only records with that
     * session id would match.
     */
    private var sessionID: Long = 0


    private fun fetchHistory(){
        chapterList= mutableListOf()
        if (sharedPref.isUserSignIn()){
            CmnUtils.showHistoryLoader(activity)
            // The two remote fetches start back to back, not chained, so their results may arrive
            // in either order; the loader is tied only to this history fetch.
            firebaseHelperClass.fetchHistoryFromFirebase(object :FirebaseHelperClass.FirebaseHistoryCallBacks{
                // On failure the loader shown above is dismissed here.
                override fun onHistoryFetchFail() {
                    CmnUtils.dismissHistoryLoader()
                }

                override fun onHistorySuccessFetch(fbHistoryDetailsList: List<HistoryDetails>) {
                    CmnUtils.dismissHistoryLoader()
                    // If several records share the session id, the last one wins; if none match,
                    // currentHistoryDetails is left unassigned.
                    for (i in fbHistoryDetailsList.indices)
                        if (fbHistoryDetailsList[i].sessionId == sessionID)
                            currentHistoryDetails = fbHistoryDetailsList[i]
                }

            })

            firebaseHelperClass.fetchChapterHistoryFromFB(object :FirebaseHelperClass.FirebaseChapterHistoryCallBacks{
                override fun onHistoryFetchFail() {

                }

                override fun onHistorySuccessFetch(fbChapterDetailsList: List<ChapterDetails>) {
                    val tempList = mutableListOf<ChapterDetails>()
                    for (i in fbChapterDetailsList.indices){
                        if (sessionID==fbChapterDetailsList[i].sessionId){
                            tempList.add(fbChapterDetailsList[i])
                        }
                    }
                    // Sorting by the integer value gives chapters 1, 2, 10 in that order;
                    // chapterNo must be non-null or the !! throws.
                    val sortedChapterList = tempList.sortedBy { it.chapterNo!!.toInt() }
                    setAdapter(sortedChapterList)
                }

            })

        } else {
            // Local path: results come back through this activity's callback methods, since it was
            // passed to both services in init.
            chapterService.getAllChapters()
            historyService.getAllHistories()
        }
    }

    private fun init(){
        imgBackHeader = findViewById(R.id.imgBackHeader)
        txtHeader = findViewById(R.id.txtHeader)
        rvModule = findViewById(R.id.rvModule)
        txtHeader.text = "Course Module"
        imgBackHeader.setOnClickListener { finish() }
        // The services and helper must exist before fetchHistory runs below, as it calls them.
        chapterService = ChapterService(activity,lifecycleScope,this)
        historyService = HistoryService(activity,lifecycleScope,this)
        firebaseHelperClass= FirebaseHelperClass(activity,lifecycleScope)
        sessionID = intent.getLongExtra("sessionID",-1)
        fetchHistory()

    }

    /**
     * Same filter-and-sort as the remote chapter path, so both sources show chapters in the same
     * order.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
        val tempList = mutableListOf<ChapterDetails>()
        for (i in listChapter.indices){
            if (sessionID==listChapter[i].sessionId){
                tempList.add(listChapter[i])
            }
        }
        val sortedChapterList = tempList.sortedBy { it.chapterNo!!.toInt() }
        setAdapter(sortedChapterList)
    }


    private fun setAdapter(sortedChapterList: List<ChapterDetails>) {
        // A new adapter is built on each call; the click handler captures this call's sorted list,
        // so pos indexes into it.
        moduleAdapter = ModuleAdapter(sortedChapterList,object :RecyclerViewClickListener {
            override fun onClick(pos: Int) {

                // Both static fields are set before ChapterActivity starts, so that screen can
                // read the chosen chapter and its neighbours.
                allChapterList = sortedChapterList
                currentChapterDetails = sortedChapterList[pos]
                val intent = Intent(getActivity(), ChapterActivity::class.java)
                startActivity(intent)
            }

        })
        rvModule.layoutManager = LinearLayoutManager(activity)
        rvModule.adapter = moduleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init, because init looks up views with findViewById.
        setContentView(R.layout.activity_module)
        init()
    }

    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        for (i in listHistory.indices){
            if (listHistory[i].sessionId == sessionID)
                currentHistoryDetails = listHistory[i]
        }
    }
}
