/*
 * Keeps a signed-in user's profile, reading history and chapter history in step between local
 * database services and Firestore. After sign-in, fetchAndInsertUserIfNotFound finds or creates
 * the user_detail document and caches the profile fields in SharedPref. It then asks
 * HistoryService for every local history. That service's callback uploads each history and asks
 * ChapterService for chapters, whose callback uploads each chapter and finally reports
 * onSuccessUserFetch. The other methods fetch, insert, overwrite or delete records filtered by the
 * user id cached in SharedPref.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.model.FBUserDetail
import com.ai.app.lib_cmn_android_v2.model.FBUserFeedbacks
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

@Suppress("DEPRECATION", "DEPRECATION")
class FirebaseHelperClass(private val activity: Activity, lifecycleCoroutineScope: LifecycleCoroutineScope) :
    HistoryService.HistoryCallbacks, ChapterService.ChapterCallbacks {
    /**
     * Built from the string in R.string.fb_firestore_location; every collection below is read and
     * written through this one instance.
     */
    private var fbInstance: FirebaseFirestore = FirebaseFirestore.getInstance(activity.getString(R.string.fb_firestore_location))
    private var sharedPref: SharedPref = SharedPref(activity)
    /**
     * Passing this as the callback sends the local query results back into onHistoryFetchSuccess,
     * which drives the upload chain.
     */
    private var historyService: HistoryService = HistoryService(activity, lifecycleCoroutineScope, this)
    /**
     * Its results arrive in onChapterFetchSuccess, the last step of the sign-in chain.
     */
    private var chapterService: ChapterService = ChapterService(activity, lifecycleCoroutineScope, this)
    /**
     * Only fetchAndInsertUserIfNotFound assigns this. If onChapterFetchSuccess runs before that
     * call, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseUserCallBacks: FirebaseUserCallBacks

    /**
     * Builds the profile from the current auth user; each !! throws if no user is signed in.
     * Through toString, a null name, email or photo URL becomes the text "null" both in the cache
     * and in the stored document.
     */
    private fun insertUserInFirebase(firebaseAuth: FirebaseAuth, firebaseUserCallBacks: FirebaseUserCallBacks) {
        val fbUserDetail = FBUserDetail(
            firebaseAuth.uid.toString(),
            "",
            firebaseAuth.currentUser!!.displayName.toString(),
            firebaseAuth.currentUser!!.email.toString(),
            firebaseAuth.currentUser!!.photoUrl.toString()
        )

        // The cache is written before the remote write is attempted, so these values stay cached
        // even when the set call fails.
        sharedPref.userEmail(firebaseAuth.currentUser!!.email.toString())
        sharedPref.userFullName(firebaseAuth.currentUser!!.displayName.toString())
        sharedPref.userPhotoURL(firebaseAuth.currentUser!!.photoUrl.toString())
        // The document id is the auth uid, so set replaces any document already stored under it.
        // Success continues the chain with the local history upload; failure ends it with
        // onUserFetchFail.
        fbInstance.collection("user_detail")
            .document(firebaseAuth.uid.toString())
            .set(fbUserDetail)
            .addOnSuccessListener({ _ ->
                historyService.getAllHistories()
            })
            .addOnFailureListener({ _ -> firebaseUserCallBacks.onUserFetchFail() })
    }

    /**
     * Entry point after sign-in. An existing user only refreshes cached profile fields and starts
     * the upload chain; a missing one is created first. A failed lookup reports onUserFetchFail
     * to the caller.
     */
    fun fetchAndInsertUserIfNotFound(firebaseAuth: FirebaseAuth, firebaseUserCallBacks: FirebaseUserCallBacks) {
        // Kept so that onChapterFetchSuccess can report the end of the chain to the same caller.
        this.firebaseUserCallBacks = firebaseUserCallBacks

        // Looks up by the uid field rather than by document id; limit(1) means only the first
        // match is read.
        fbInstance.collection("user_detail")
            .whereEqualTo("uid", firebaseAuth.uid.toString()).limit(1)
            .get()
            .addOnSuccessListener({ snapshot ->
                if (!snapshot.isEmpty) {

                    // toObject can return null, in which case the !! on the next line throws
                    // inside the listener.
                    val userData = snapshot.documents[0].toObject(FBUserDetail::class.java)

                    sharedPref.userEmail(userData!!.email)
                    sharedPref.userFullName(userData!!.full_name)
                    sharedPref.userPhotoURL(userData!!.profile_pic)
                    // An existing user follows the same upload path as a new one once the cache is
                    // refreshed.
                    historyService.getAllHistories()
                } else {
                    insertUserInFirebase(firebaseAuth, firebaseUserCallBacks)
                }
            })
            .addOnFailureListener({ _ -> firebaseUserCallBacks.onUserFetchFail() })
    }

    ///////////////Account Delete
    fun deleteUserAccount(firebaseUID: String) {
        // Removes only the profile document; history and chapter documents need the two methods
        // below. A failure is ignored and nothing reports back to the caller.
        fbInstance.collection("user_detail")
            .document(firebaseUID)
            .delete()
            .addOnSuccessListener({ _ ->
                AnalyticsHelper.getInstance().logEvent(
                    "event_app_delete_account_success", mutableMapOf(
                        "email" to sharedPref.userEmail(),
                    )
                )
            })
            .addOnFailureListener({ _ ->
            })
    }

    /**
     * Each matching document gets its own delete call. Nothing waits for those deletes or reports
     * their outcome, and a failed query is ignored.
     */
    fun deleteUserHistory(firebaseUID: String) {
        fbInstance.collection("history_detail")
            .whereEqualTo("userCloudId", firebaseUID)
            .get()
            .addOnSuccessListener({ snapshot ->
                for (document in snapshot) {
                    val fbHistory = document.toObject(HistoryDetails::class.java)
                    fbHistory.fbHistoryID = document.id

                    // Repeats the query's filter on the client side, so only exact userCloudId
                    // matches are deleted.
                    if (fbHistory.userCloudId == firebaseUID) {
                        fbInstance.collection("history_detail")
                            .document(document.id)
                            .delete()
                    }
                }
            })
            .addOnFailureListener({ _ ->
            })
    }

    fun deleteUserChapterHistory(firebaseUID: String) {
        fbInstance.collection("chapter_detail")
            .whereEqualTo("userCloudId", firebaseUID)
            .get()
            .addOnSuccessListener({ snapshot ->
                for (document in snapshot) {
                    val fbHistory = document.toObject(ChapterDetails::class.java)
                    fbHistory.fbHistoryID = document.id

                    if (fbHistory.userCloudId == firebaseUID) {
                        fbInstance.collection("chapter_detail")
                            .document(document.id)
                            .delete()
                    }
                }
            })
            .addOnFailureListener({ _ ->
            })
    }

    /**
     * The query filters only by the cached user id; the session match is checked per document
     * below. There is no failure listener, so a failed query does nothing.
     */
    fun deleteUserChapterHistoryBySessionID(sessionID: Long) {
        fbInstance.collection("chapter_detail")
            .whereEqualTo("userCloudId", sharedPref.firebaseUID())
            .get()
            .addOnSuccessListener({ snapshot ->
                for (document in snapshot) {
                    val fbHistory = document.toObject(ChapterDetails::class.java)
                    fbHistory.fbHistoryID = document.id

                    if (fbHistory.userCloudId == sharedPref.firebaseUID() && fbHistory.sessionId == sessionID) {
                        fbInstance.collection("chapter_detail")
                            .document(document.id)
                            .delete()
                    }
                }
            })
    }
    ///////////////Account Delete

    ///////////////Fetch
    fun fetchHistoryFromFirebase(firebaseHistoryCallBacks: FirebaseHistoryCallBacks) {
        // Filled inside the success listener and handed to the callback only after every document
        // has been checked.
        val currentUserHistoryList: MutableList<HistoryDetails> = ArrayList()

        fbInstance.collection("history_detail")
            .whereEqualTo("userCloudId", sharedPref.firebaseUID())
            .get()
            .addOnSuccessListener({ snapshot ->
                for (document in snapshot) {
                    val historyDetails = document.toObject(HistoryDetails::class.java)

                    historyDetails.fbHistoryID = document.id
                    // A document whose userCloudId differs from the cached id is dropped, even if
                    // the query returned it.
                    if (historyDetails.userCloudId == sharedPref.firebaseUID()) {
                        currentUserHistoryList.add(historyDetails)
                    }
                }
                // Newest first. For example, timestamps 5, 9 and 7 arrive as 9, 7, 5.
                firebaseHistoryCallBacks.onHistorySuccessFetch(currentUserHistoryList.sortedByDescending { it.timestamp }
                    .toMutableList())
            })
            .addOnFailureListener({ _ ->
                firebaseHistoryCallBacks.onHistoryFetchFail()
            })
    }

    fun fetchChapterHistoryFromFB(fbChapterHistoryCallBacks: FirebaseChapterHistoryCallBacks) {
        // Parsing chapterNo as Int gives numeric order. For example, "2", "10" and "9" come out as
        // 10, 9, 2, whereas comparing text would put "9" first. A null or non-numeric chapterNo
        // throws inside the listener, and the callback is then never called.
        val currentUserChapterHistoryList: MutableList<ChapterDetails> = ArrayList()

        fbInstance.collection("chapter_detail")
            .whereEqualTo("userCloudId", sharedPref.firebaseUID())
            .get()
            .addOnSuccessListener({ snapshot ->
                for (document in snapshot) {
                    val chapterDetail = document.toObject(ChapterDetails::class.java)

                    // Keeping the document id lets updateChapterHistoryInFb later overwrite this
                    // same document.
                    chapterDetail.fbHistoryID = document.id
                    if (chapterDetail.userCloudId == sharedPref.firebaseUID()) {
                        currentUserChapterHistoryList.add(chapterDetail)
                    }
                }

                // Descending by numeric chapter number
                val sortedList = currentUserChapterHistoryList.sortedWith { a, b ->
                    compareValues(b.chapterNo!!.toInt(), a.chapterNo!!.toInt())
                }

                fbChapterHistoryCallBacks.onHistorySuccessFetch(sortedList.toMutableList())
            })
            .addOnFailureListener({ _ ->
                fbChapterHistoryCallBacks.onHistoryFetchFail()
            })
    }

    ///////////////Insert
    fun insertHistoryInFirebase(
        fbHistoryDetail: HistoryDetails,
        firebaseReturnRowIDCallBacks: FirebaseReturnRowIDCallBacks
    ) {
        // add gives the document an automatically generated id. That id is then written back into
        // the document's own fbHistoryID field.
        fbInstance.collection("history_detail")
            .add(fbHistoryDetail)
            .addOnSuccessListener({ docReference ->
                val id = docReference.id
                fbInstance.collection("history_detail")
                    .document(id)
                    .update("fbHistoryID", id)

                // Called as soon as the add succeeds, without waiting for the fbHistoryID update
                // to finish. A failed add is only logged, so the callback is never called.
                firebaseReturnRowIDCallBacks.onSuccess(id)
                Log.d("<<<>>>", "inserted")
            })
            .addOnFailureListener({ e ->
                Log.d("<<<>>>", e.message.toString())
                Log.e("Firebase", "Error adding document", e)
            })
    }

    /**
     * Fire-and-forget: no listeners are attached, so the caller never learns whether the feedback
     * was stored. CmnUtils.getCurrentDate() is passed in two argument positions.
     */
    fun insertFeedback(feedback: String) {
        fbInstance.collection("feedback")
            .add(
                FBUserFeedbacks(
                    CmnUtils.getAppVersionName(activity),
                    CmnUtils.getCurrentDate(),
                    CmnUtils.getDeviceId(activity),
                    feedback,
                    sharedPref.firebaseUID(),
                    sharedPref.userEmail(),
                    CmnUtils.getCurrentDate()
                )
            )
    }

    fun insertChapterHistoryInFb(
        fbChapterDetail: ChapterDetails,
        firebaseReturnRowIDCallBacks: FirebaseReturnRowIDCallBacks
    ) {
        // Same add-then-write-back-id sequence as insertHistoryInFirebase, in the chapter
        // collection.
        fbInstance.collection("chapter_detail")
            .add(fbChapterDetail)
            .addOnSuccessListener({ docReference ->
                val id = docReference.id
                fbInstance.collection("chapter_detail")
                    .document(id)
                    .update("fbHistoryID", id)

                // Fires once the add succeeds; a failed add is only logged and this is never
                // called.
                firebaseReturnRowIDCallBacks.onSuccess(id)
            })
            .addOnFailureListener({ e ->
                Log.e("Firebase", "Error adding document", e)
            })
    }

    interface FirebaseHistoryCallBacks {
        fun onHistorySuccessFetch(fbHistoryDetailsList: List<HistoryDetails>)
        fun onHistoryFetchFail()
    }

    interface FirebaseChapterHistoryCallBacks {
        fun onHistorySuccessFetch(fbChapterDetailsList: List<ChapterDetails>)
        fun onHistoryFetchFail()
    }

    interface FirebaseFullHistoryCallBacks {
        fun onHistorySuccessFetch(
            fbChapterDetailsList: MutableList<ChapterDetails>,
            fbHistoryDetailsList: MutableList<HistoryDetails>
        )

        fun onHistoryFetchFail()
    }

    interface FirebaseHistoryInsertCallBacks {
        fun onHistoryInsertSuccess(fbHistoryDetailsList: String)
        fun onHistoryFetchFail()
    }

    /**
     * Receives the generated document id of a record just added.
     */
    interface FirebaseReturnRowIDCallBacks {
        fun onSuccess(docID: String)
    }

    interface FirebaseUserCallBacks {
        fun onSuccessUserFetch()
        fun onUserFetchFail()
    }

    interface GoogleSigninCallbacks {
        fun onSignSuccess()
        fun onSignFail()
    }

    interface UserAccountDeletionCallBacks {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * Stamps each local record with the cached user id, changing the passed objects, and then
     * starts its upload. The chapter fetch begins straight after the uploads are started, not
     * after they finish; an empty list goes straight to the chapter step.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
        for (i in listHistory.indices)
        {
            listHistory.get(i).userCloudId = sharedPref.firebaseUID()

            insertHistoryInFirebase(listHistory.get(i), object : FirebaseReturnRowIDCallBacks {
                override fun onSuccess(docID: String) {

                }
            })

        }
        chapterService.getAllChapters()
    }

    /**
     * Uploads every chapter the same way and then reports success to the sign-in caller. That
     * report means the uploads were started, not that they completed.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {

        for (i in listChapter.indices)
        {
            listChapter.get(i).userCloudId = sharedPref.firebaseUID()

            insertChapterHistoryInFb(listChapter.get(i), object : FirebaseReturnRowIDCallBacks {
                override fun onSuccess(docID: String) {

                }
            })
        }

        firebaseUserCallBacks.onSuccessUserFetch()

    }

    fun updateHistoryInFirebase(fbHistoryDetailsList: HistoryDetails) {
        // Records without a non-blank fbHistoryID are skipped with no signal. Otherwise set
        // replaces the whole stored document with this object.
        if(fbHistoryDetailsList.fbHistoryID != null && fbHistoryDetailsList.fbHistoryID?.isBlank() == false)
        fbInstance.collection("history_detail")
            .document(fbHistoryDetailsList.fbHistoryID!!)
            .set(fbHistoryDetailsList)
    }

    /**
     * Same rule as updateHistoryInFirebase, in the chapter collection: no id means no write, and a
     * present id means a full overwrite.
     */
    fun updateChapterHistoryInFb(fbChapterDetailsList: ChapterDetails) {
        if(fbChapterDetailsList.fbHistoryID != null && fbChapterDetailsList.fbHistoryID?.isBlank() == false)
        fbInstance.collection("chapter_detail")
            .document(fbChapterDetailsList.fbHistoryID!!)
            .set(fbChapterDetailsList)
    }

}
