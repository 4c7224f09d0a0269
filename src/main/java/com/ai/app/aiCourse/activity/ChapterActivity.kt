/*
 * Shows one course chapter: its title, its text and an optional picture, all taken from
 * ModuleActivity's static fields when the screen starts. The user can regenerate the full chapter
 * text through a remote completion endpoint, edit and save the text, hear it read aloud, copy or
 * share it, export it as a PDF, and attach a picture from the camera, the gallery or a Pexels
 * search. Every change to the chapter or its history is saved to Firebase when the user is signed
 * in, and to the local ChapterService or HistoryService otherwise. Each picture source ends the
 * same way: its bytes are copied into the shared Pictures collection, and the absolute path is
 * stored in currentChapterDetails.imagePath, which setData later decodes. Daily generation counts
 * are kept in SharedPref and copied to DailyLimitService under the id "free-001".
 */
package com.ai.app.aiCourse.activity

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.app.course.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import com.ai.app.lib_cmn_android_v2.database.model.HistoryDetails
import com.ai.app.lib_cmn_android_v2.database.service.ChapterService
import com.ai.app.lib_cmn_android_v2.database.service.DailyLimitService
import com.ai.app.lib_cmn_android_v2.database.service.HistoryService
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_cmn_android_v2.model.ImageSrc
import com.ai.app.lib_cmn_android_v2.model.PexelsResponse
import com.ai.app.lib_cmn_android_v2.model.Photo
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.AppWiseData
import com.ai.app.lib_cmn_android_v2.model.remoteConfig.PlanResponse
import com.ai.app.lib_cmn_android_v2.model.request.APIRequest
import com.ai.app.lib_cmn_android_v2.model.response.ApiResponse
import com.ai.app.lib_cmn_android_v2.model.response.Choice
import com.ai.app.lib_cmn_android_v2.model.response.Message
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.BtmSheetChapter
import com.ai.app.lib_main_android_v2.FirebaseStorageHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.TTSHandler
import com.ai.app.lib_main_android_v2.activity.BaseActivity
import com.ai.app.lib_main_android_v2.activity.ModuleActivity
import com.ai.app.lib_main_android_v2.adapter.MediaAdapter
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.retrofit.RestAdapter
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.google.firebase.storage.StorageMetadata

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.FirebaseHelperClass

class ChapterActivity : BaseActivity(), ChapterService.ChapterCallbacks, View.OnClickListener, HistoryService.HistoryCallbacks,
    DailyLimitService.DailyLimitCallBacks,
    FirebaseStorageHelper.FirebaseStorageCallback {
    /**
     * Read-aloud state used by the imgMusic click: 0 means nothing has played yet, 2 means speech
     * is running, and 1 means speech was stopped by stopPlay. Both 0 and 1 start speech from the
     * beginning, and 2 stops it.
     */
    private var playStatus = 0
    /**
     * A new Dialog is built on each showMediaDialog call. The gallery, camera and AI image paths
     * dismiss it when they finish, so those paths expect the dialog to have been opened first;
     * lateinit throws if it is read before any assignment.
     */
    lateinit var mediaDialog: Dialog
    private lateinit var firebaseStorageHelper: FirebaseStorageHelper
    private lateinit var chapterService: ChapterService
    private lateinit var historyService: HistoryService
    private lateinit var dailyLimitService: DailyLimitService
    private lateinit var remoteConfigData: AppWiseData
    lateinit var imgChapter: AppCompatImageView
    /**
     * Holds the same object as ModuleActivity.currentChapterDetails rather than a copy, so every
     * field written here (imagePath, chapterResult, chapterOutline) changes that shared object
     * before it is saved.
     */
    lateinit var currentChapterDetails: ChapterDetails
    private lateinit var etEdit: AppCompatEditText
    private lateinit var llEditSection: LinearLayoutCompat
    private lateinit var llTwoOption: LinearLayoutCompat
    private var pos = 0
    private lateinit var currentHistoryDetails: HistoryDetails
    private lateinit var layoutFooter: View
    private lateinit var llAfterGen: LinearLayoutCompat
    private lateinit var btnChapter: AppCompatButton
    private lateinit var btnEdit: AppCompatButton
    private lateinit var btnSave: AppCompatButton
    private lateinit var imgDownload: AppCompatImageView
    private lateinit var ttsHandler: TTSHandler
    private lateinit var imgCopyFooter: AppCompatImageView
    private lateinit var imgShareFooter: AppCompatImageView
    private lateinit var imgPdf: AppCompatImageView
    private lateinit var imgCopyHeader: AppCompatImageView
    private lateinit var imgShareHeader: AppCompatImageView
    private lateinit var imgDotHeader: AppCompatImageView
    private lateinit var svResult: ScrollView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var imgMusic: AppCompatImageView
    private lateinit var imgProIconHeader: AppCompatImageView
    private lateinit var imgProIconFooter: AppCompatImageView
    private lateinit var llCourse: LinearLayoutCompat
    private lateinit var imgBackHeader: AppCompatImageView
    private var language = ""
    private var sessionID = 0L
    private lateinit var txtChapterTitle: AppCompatTextView
    private lateinit var txtChapterContent: AppCompatTextView
    private lateinit var imgDelete: AppCompatImageView
    private lateinit var imgFeedBackFooter: AppCompatImageView
    private lateinit var imgEdit: AppCompatImageView
    lateinit var imgMedia: AppCompatImageView
    /**
     * Landscape URL of the first photo from the last Pexels search; cleared together with the
     * image when the user deletes it.
     */
    private var imgLink: String = ""
    /**
     * Absolute file path of the picture most recently copied into shared storage, mirrored into
     * currentChapterDetails.imagePath by every image path.
     */
    private var imagePath: String = ""
    /**
     * Set by createImageFile to the temp file that the camera app is asked to write into.
     */
    private var capturedImagePath: String? = null
    /**
     * The FileProvider content Uri handed to the camera as EXTRA_OUTPUT; cameraLauncher reads it
     * back to copy the photo once the capture returns.
     */
    private var capturedImageUri: Uri? = null
    lateinit var rlImage: RelativeLayout
    /**
     * Request code shared by checkPermissionAndOpenCamera and onRequestPermissionsResult, so the
     * result handler reacts only to the camera request.
     */
    private val CAMERA_PERMISSION_CODE = 100
    lateinit var firebaseHelperClass: FirebaseHelperClass

    /**
     * Mutable copy of ModuleActivity.allChapterList, used only when the whole course is exported
     * to PDF from the download sheet.
     */
    private lateinit var chapterList: MutableList<ChapterDetails>
    /**
     * Single-permission launcher passed to FirebaseStorageHelper in init. On grant it opens the
     * image picker. On denial the decline flag is checked before it is set, so the first denial
     * only shows a toast and sets the flag, and every later denial also opens this app's system
     * settings page.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            firebaseStorageHelper.selectImageFile()
        } else {
            if (sharedPref.isStorageDecline()) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            sharedPref.isStorageDecline(true)
            Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show()
        }
    }

    // Both outcomes show the chapter; without the permission the stored image may just fail to load
    var permissionLauncherImage = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            setData()
        } else {
            setData()
        }
    }

    /**
     * Used by permissionPopup on API 33 and above, where reading other apps' images needs
     * READ_MEDIA_IMAGES.
     */
    private fun checkPermissions13AndGreater(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Counterpart of the check above for devices below API 33, which use READ_EXTERNAL_STORAGE
     * instead.
     */
    private fun checkPermissionsLessThan13(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Chooses the permission pair by API level, then requests only the entries not yet granted.
     * For example, on API 34 with CAMERA already granted but READ_MEDIA_IMAGES missing, only
     * READ_MEDIA_IMAGES is requested. When nothing is missing, the camera opens at once without
     * going through onRequestPermissionsResult.
     */
    private fun checkPermissionAndOpenCamera() {
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            }
            else -> {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        val permissionsToRequest = permissions.filter {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), CAMERA_PERMISSION_CODE)
        } else {
            captureImageWithCamera()
        }
    }

    /**
     * Finishes the camera flow after a runtime permission request. Every entry in grantResults
     * must be granted before captureImageWithCamera runs. The first denied entry shows a toast and
     * ends the method, and from the second denial on it also opens app settings, using the same
     * flag rule as permissionLauncher.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {
            grantResults.forEach { result ->
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (sharedPref.isCameraDecline()) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        val uri: Uri = Uri.fromParts("package", packageName, null)
                        intent.setData(uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    sharedPref.isCameraDecline(true)
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show()
                    // forEach is inline, so this return leaves onRequestPermissionsResult itself,
                    // not just the lambda, and the capture below is skipped.
                    return
                }
            }
            captureImageWithCamera()
        }
    }

    /**
     * Result of the gallery picker started by FirebaseStorageHelper. The picked content Uri is
     * copied into shared Pictures by saveImageToDownloads, and the chapter keeps the returned file
     * path rather than the Uri, so setData can later decode it with BitmapFactory.decodeFile.
     */
    private val imageSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedUri = result.data?.data
                if (selectedUri != null) {
                    imagePath = saveImageToDownloads(selectedUri)!!
                    currentChapterDetails.imagePath = imagePath
                    // The same storage split used across the screen: Firebase for signed-in users,
                    // the local chapter table through ChapterService otherwise.
                    if (sharedPref.isUserSignIn()) {
                        firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                    } else {
                        updateChapterDetails(currentChapterDetails)
                    }
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    imgChapter.setImageBitmap(bitmap)
                    imgChapter.visibility = View.VISIBLE
                    rlImage.visibility = View.VISIBLE
                    imgMedia.visibility = View.GONE
                    mediaDialog.dismiss()
                }
            }
        }

    /**
     * Runs when the camera app returns. On RESULT_OK the photo has been written to
     * capturedImageUri, inside the app's private Pictures folder. It is then copied into the
     * shared collection, and that copy's path is stored, saved and shown, just as in the gallery
     * path.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                imagePath = saveImageToDownloads(capturedImageUri!!)!!
                currentChapterDetails.imagePath = imagePath
                if (sharedPref.isUserSignIn()) {
                    firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails)
                } else {
                    updateChapterDetails(currentChapterDetails)
                }
                val bitmap = BitmapFactory.decodeFile(currentChapterDetails.imagePath)
                imgChapter.setImageBitmap(bitmap)
                imgChapter.visibility = View.VISIBLE
                rlImage.visibility = View.VISIBLE
                imgMedia.visibility = View.GONE
                mediaDialog.dismiss()
            }
        }

    /**
     * Creates the target file first and exposes it through FileProvider, because the camera app
     * cannot write to a raw app-private path. The authority string has to match a FileProvider
     * declared for this package.
     */
    private fun captureImageWithCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFile = createImageFile()

        imageFile?.also {
            val photoUri: Uri = FileProvider.getUriForFile(
                activity, "${packageName}.fileprovider", it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            capturedImageUri = photoUri
        }
        // The camera is launched even when no file was created; in that case no EXTRA_OUTPUT is
        // attached and capturedImageUri keeps its previous value.
        cameraLauncher.launch(intent)
    }

    /**
     * The name starts with JPEG_ and a local timestamp of pattern yyyyMMdd_HHmmss. createTempFile
     * appends extra characters, so two captures in the same second still get different files.
     * getExternalFilesDir is asserted non-null with !!.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        capturedImagePath = imageFile.absolutePath
        return imageFile
    }

    /**
     * Turns a MediaStore content Uri into a filesystem path by reading the DATA column of its
     * first row. It returns null when the query gives no cursor or no rows. getColumnIndexOrThrow
     * throws if the column is absent, and cursor.use closes the cursor on every exit, including
     * the early return.
     */
    private fun getFilePathFromUri(contentUri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val result: String?
        val cursor: Cursor? = contentResolver.query(contentUri, projection, null, null, null)
        if (cursor != null) {
            cursor.use {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (it.moveToFirst()) {
                    result =
                        it.getString(columnIndex) // Get the file path
                    return result
                }
            }
        }
        return null
    }

    /**
     * Requests a full chapter text from a remote cloud function. It shows a loader with the
     * chapter number and name, builds an APIRequest with fixed sampling settings and this app's
     * name, version and package, and enqueues the call. A success passes the first choice's
     * message text to manageResponse, which later dismisses the loader through hitPexelChapterGen.
     * An HTTP error or network failure logs an analytics event and closes the activity.
     */
    private fun callFirebaseAPI(
        prompt: String
    ) {
        CmnUtils.showChapterLoader(
            this@ChapterActivity,
            currentChapterDetails.chapterNo.toString(),
            currentChapterDetails.chapterName.toString()
        )
        val accountName = getString(R.string.app_name_for_api)
        val appVersionName = Utils.getAppVersionName(activity)
        val versionCode: Int = Utils.getAppVersionCode(activity)
        var firebaseAPI: String? = null
        val packageName = Utils.getPackageName(activity)
        // Fixed request values: temperature and top-p of 0.2, one choice (n = 1, which matches
        // reading only choices[0] below), and a limit of 3500 tokens.
        val temperature = 0.2
        val topP = 0.2
        val n = 1
        val model = "gpt-4o-mini"
        val maxTokens = 3500L
        val request = APIRequest(
            temperature,
            topP,
            n,
            prompt,
            accountName,
            appVersionName,
            versionCode,
            packageName,
            model,
            maxTokens
        )

        // The base address is chosen by comparing the account_name string resource with two known
        // values; any other value falls through to the third address.
        firebaseAPI = if (resources.getString(R.string.account_name)
                .equals("conquer-apps")
        ) {
            "https://us-central1-conquer-apps-2ad61.cloudfunctions.net/"
        } else if (resources.getString(R.string.account_name)
                .equals("speed-apps")
        ) {
            "https://us-central1-speed-app-a69c3.cloudfunctions.net/"
        } else {
            "https://us-central1-conquer-apps-v1.cloudfunctions.net/"
        }
        RestAdapter.getAdapter(
            this,
            firebaseAPI
        )
            .generateResult(request).enqueue(object: Callback<ApiResponse?> {
                override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                    if (response.isSuccessful) {

                        AnalyticsHelper.getInstance()
                            .logEvent("event_app_content_generation_success", null)
                        val restData: ApiResponse? = response.body()
                        val choices: Array<Choice>? = restData?.choices
                        // The first element of choices is taken only when both the body and its
                        // choices array are present; otherwise choice and message stay null.
                        val choice = if (restData != null && choices != null) {
                            choices[0]
                        } else {
                            null
                        }
                        val message: Message? = choice?.message
                        manageResponse(message!!.content.toString())

                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.d("<<<>>>", errorString)
                            AnalyticsHelper.getInstance().logEvent(
                                "event_app_content_generation_failed",
                                mutableMapOf("error" to errorString)
                            )
                        } else {
                            Log.d("Error Body", "Error body is null")
                        }
                        // An HTTP error closes the screen without a toast, while onFailure below
                        // shows one.
                        finish()
                    }

                }


                override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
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
     * Image search for the media dialog's third option. It shows the Pexels loader and queries
     * with the current chapter title and the key from remote config. Only the first photo's
     * landscape URL is used. An empty result dismisses the loader and keeps the dialog open so the
     * user can pick again. An HTTP error or network failure closes the activity.
     */
    private fun hitPexel() {
        CmnUtils.showPexelsLoader(activity)
        RestAdapter.getAdapter(
            this,"https://api.pexels.com/")
            .searchPhotos(
                remoteConfigData.pexels_key,
                txtChapterTitle.text.toString(), 1)
            .enqueue(object: Callback<PexelsResponse?> {
                override fun onResponse(call: Call<PexelsResponse?>,
                    response: Response<PexelsResponse?>) {
                    if (response.isSuccessful) {
                        AnalyticsHelper.getInstance().logEvent("event_app_content_generation_success", null)
                        val restData = response.body()!!
                        if (restData.photos.isNotEmpty()) {
                            val photo: Photo = restData.photos[0]
                            val imgSrc: ImageSrc = photo.src
                            imgLink = imgSrc.landscape
                            // The download runs off the main thread and returns later; the picture
                            // is then kept and shown as a camera or gallery one is.
                            downloadImageAndSave(imgLink) { downloadedPath ->
                                imagePath = downloadedPath
                                CmnUtils.dismissPexelsLoader()
                                currentChapterDetails.imagePath = imagePath
                                if (sharedPref.isUserSignIn()) firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails) else updateChapterDetails(currentChapterDetails)
                                imgChapter.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                                imgChapter.visibility = View.VISIBLE
                                rlImage.visibility = View.VISIBLE
                                imgMedia.visibility = View.GONE
                                mediaDialog.dismiss()
                            }
                        } else {
                            // No photos found: only the loader is dismissed, so the media dialog
                            // and current image stay unchanged.
                            CmnUtils.dismissPexelsLoader()
                            Toast.makeText(activity,
                                "Images not found, Please try again", Toast.LENGTH_SHORT).show()

                        }
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorString))
                            Log.d("<<<>>>", errorString)
                        } else {
                            Log.d("Error Body", "Error body is null")
                        }
                        // finish is called before the toast; Toast.makeText uses the activity
                        // context it is given, so the message still shows as the screen closes.
                        finish()
                        Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()

                    }
                }

                override fun onFailure(call: Call<PexelsResponse?>, t: Throwable) {
                    AnalyticsHelper.getInstance().logEvent(
                        "event_app_content_generation_failed",
                        mutableMapOf("error" to t.message.toString())
                    )
                    finish()
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()
                    t.printStackTrace()
                }
            })
    }

    /**
     * Automatic image fetch run by manageResponse after each successful generation. It uses the
     * same search and download steps as hitPexel but opens no dialog, so it neither shows nor
     * dismisses the media dialog. The chapter loader is closed right after the download starts,
     * and the picture appears later when the download callback runs on the main thread.
     */
    private fun hitPexelChapterGen() {
        RestAdapter.getAdapter(this, "https://api.pexels.com/")
            .searchPhotos(
                remoteConfigData.pexels_key,
                txtChapterTitle.text.toString(), 1)
            .enqueue(object: Callback<PexelsResponse?> {
                override fun onResponse(call: Call<PexelsResponse?>, response: Response<PexelsResponse?>) {
                    if (response.isSuccessful) {
                        AnalyticsHelper.getInstance().logEvent("event_app_content_generation_success", null)
                        val restData = response.body()!!
                        if (restData.photos.isNotEmpty()) {
                            val photo: Photo = restData.photos[0]
                            val imgSrc: ImageSrc = photo.src
                            imgLink = imgSrc.landscape
                            downloadImageAndSave(imgLink) { downloadedPath ->
                                imagePath = downloadedPath
                                currentChapterDetails.imagePath = imagePath
                                if (sharedPref.isUserSignIn()) firebaseHelperClass.updateChapterHistoryInFb(currentChapterDetails) else updateChapterDetails(currentChapterDetails)
                                imgChapter.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                                imgChapter.visibility = View.VISIBLE
                                rlImage.visibility = View.VISIBLE
                                imgMedia.visibility = View.GONE
                            }
                            // Runs as soon as the download has been started, not when it
                            // completes, so the chapter text is visible while the image is still
                            // loading.
                            CmnUtils.dismissChapterLoader()
                        } else {
                            // With no photos, the chapter keeps whatever image it had and only the
                            // loader is removed.
                            CmnUtils.dismissChapterLoader()
                        }
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            AnalyticsHelper.getInstance().logEvent("event_app_content_generation_failed", mutableMapOf("error" to errorString))
                            Log.d("<<<>>>", errorString)
                        } else {
                            Log.d("Error Body", "Error body is null")
                        }
                        finish()
                        Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()

                    }
                }

                override fun onFailure(call: Call<PexelsResponse?>, t: Throwable) {
                    AnalyticsHelper.getInstance().logEvent(
                        "event_app_content_generation_failed",
                        mutableMapOf("error" to t.message.toString())
                    )
                    finish()
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show()
                    t.printStackTrace()
                }
            })
    }

    /**
     * Order matters here. Views are bound and click listeners attached, then remote config and the
     * services are created, and only then is chapter state read from ModuleActivity's static
     * fields. Those fields must be set before this activity starts, and
     * currentHistoryDetails.language must be non-null. The first render runs last, through
     * permissionPopup when a stored image needs read access, or directly through setData.
     */
    private fun init() {
        llCourse = findViewById(R.id.llCourse)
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
        txtChapterTitle = findViewById(R.id.txtChapterTitle)
        txtChapterContent = findViewById(R.id.txtChapterContent)
        llTwoOption = findViewById(R.id.llTwoOption)
        etEdit = findViewById(R.id.etEdit)
        btnSave = findViewById(R.id.btnSave)
        imgFeedBackFooter = findViewById(R.id.imgFeedBackFooter)
        imgShareFooter = findViewById(R.id.imgShareFooter)
        imgCopyFooter = findViewById(R.id.imgCopyFooter)
        imgPdf = findViewById(R.id.imgPdf)
        // Reads the "pos" extra, defaulting to -1 when the starter did not supply it.
        pos = intent.getIntExtra("pos", -1)
        llCourse.setOnClickListener(this)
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
        imgCopyFooter.visibility = View.GONE
        imgShareFooter.visibility = View.GONE
        imgPdf.visibility = View.GONE
        // The helper receives both the gallery launcher and the storage permission launcher, so
        // their callbacks above run for pickers and prompts that it starts.
        firebaseStorageHelper = FirebaseStorageHelper(activity, imageSelectLauncher, permissionLauncher)
        // Remote config is stored as a string in SharedPref; it is parsed into PlanResponse and
        // narrowed to this app's entry, which supplies pexels_key for both image searches.
        remoteConfigData = CmnUtils.getRemoteConfigByApp(activity,CmnUtils.stringToObject(
            SharedPref(activity).remoteConfigValues(), PlanResponse::class.java)
                as PlanResponse)
        chapterService = ChapterService(activity, lifecycleScope, this)
        historyService = HistoryService(activity, lifecycleScope, this)
        dailyLimitService = DailyLimitService(activity, lifecycleScope, this)
        firebaseHelperClass = FirebaseHelperClass(activity, lifecycleScope)
        // Asynchronous fetch; the result arrives in getDailyLimit, which copies the stored
        // counters into SharedPref before the user can reach the generate button's limit check.
        dailyLimitService.getDailyLimitByID("free-001")
        sessionID = intent.getLongExtra("sessionID", -1)
        // Any product id containing "advance" counts as the top plan; the pro icons are hidden for
        // it and shown for everyone else.
        if (sharedPref.productID().contains("advance")) {
            imgProIconHeader.visibility = View.GONE
            imgProIconFooter.visibility = View.GONE
        } else {
            imgProIconHeader.visibility = View.VISIBLE
            imgProIconFooter.visibility = View.VISIBLE
        }
        // These three assignments read static state from ModuleActivity; the chapter and history
        // objects are shared with that screen, and the list is copied with toMutableList.
        currentChapterDetails = ModuleActivity.currentChapterDetails
        chapterList = ModuleActivity.allChapterList.toMutableList()
        currentHistoryDetails = ModuleActivity.currentHistoryDetails
        language = currentHistoryDetails.language!!
        ttsHandler = TTSHandler(activity, language)
        // A stored image needs read permission before it can be shown
        if (!currentChapterDetails.imagePath.isNullOrEmpty()) {
            permissionPopup()
        } else {
            setData()
        }
    }

    /**
     * Handles generated text. It stores the text as both chapterResult and chapterOutline, so the
     * footer check below and later checks in setData, btnSave and onBackPressed see content once a
     * generation succeeds. It then tags the history entry as "gen_chapter", saves both records
     * through the signed-in or local path, flags the history list for refresh, uses up one daily
     * generation, and finally starts the automatic image search.
     */
    private fun manageResponse(result: String) {
        currentChapterDetails.chapterResult = result
        currentChapterDetails.chapterOutline = result
        txtChapterContent.text = result
        currentHistoryDetails.genType = "gen_chapter"
        if (sharedPref.isUserSignIn()) {
            firebaseHelperClass.updateChapterHistoryInFb(
                currentChapterDetails
            )
            firebaseHelperClass.updateHistoryInFirebase(currentHistoryDetails)
        } else {
            updateChapterDetails(currentChapterDetails)
            updateHistoryDetails(currentHistoryDetails)
        }
        // A non-empty outline shows the action footer; an empty one shows the two-option panel
        // instead.
        if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
            layoutFooter.visibility = View.VISIBLE
            llTwoOption.visibility = View.GONE
        } else {
            layoutFooter.visibility = View.GONE
            llTwoOption.visibility = View.VISIBLE
        }
        // Sets a static flag read by HistoryFrag, so the history list reloads when the user
        // returns to it.
        HistoryFrag.setHistoryChanged(true)
        updateDailyCount()
        // Must stay last: hitPexelChapterGen is what dismisses the chapter loader shown in
        // callFirebaseAPI.
        hitPexelChapterGen()
    }

    /**
     * Picks the read permission for the API level. When it is already granted, setData runs
     * immediately; otherwise permissionLauncherImage asks for it, and its callback calls setData
     * whatever the answer. So the chapter is always rendered, once, through one of these routes.
     */
    private fun permissionPopup() {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                if (checkPermissionsLessThan13()) {
                    setData()
                } else {
                    permissionLauncherImage.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

                }
            }
            else -> {
                if (checkPermissions13AndGreater()) {
                    setData()
                } else {
                    permissionLauncherImage.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }

            }
        }
    }

    /**
     * Copies the content at uri into a new image_<epoch-millis>.jpg in the shared Pictures folder
     * and returns its absolute path. On API 29 and above it inserts a MediaStore row, streams the
     * bytes in, and reads the path back through getFilePathFromUri. Below API 29 it writes the
     * file directly into the public Pictures directory. It returns null if the insert yields no
     * Uri or the path lookup finds none. Below API 29 an IOException shows a toast and also
     * returns null.
     */
    private fun saveImageToDownloads(uri: Uri): String? {
        var filePath: String? = null
        // The local named inputStream holds the ContentResolver; it is used below to open the
        // source Uri.
        val inputStream = contentResolver
        val displayName = "image_${System.currentTimeMillis()}.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                // IS_PENDING 1 hides the new entry from other apps until the copy is finished.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            imageUri?.let {
                val outputStream = contentResolver.openOutputStream(imageUri)
                outputStream?.use { output ->
                    inputStream.openInputStream(uri)?.use { input ->
                        input.copyTo(output)
                    }
                }
                // Clearing the values and updating with IS_PENDING 0 publishes the finished image;
                // only then is its path looked up.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(imageUri, contentValues, null, null)

                filePath = getFilePathFromUri(imageUri)
            }
        } else {
            val imagesDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ),
                displayName
            )
            try {
                val inputStream = getContentResolver().openInputStream(uri)
                inputStream?.use { input ->
                    FileOutputStream(imagesDir).use { output ->
                        input.copyTo(output)
                    }
                }
                filePath = imagesDir.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, "Error saving image", Toast.LENGTH_SHORT).show()
            }
        }
        return filePath
    }

    /**
     * Renders the chapter from currentChapterDetails. A non-empty imagePath shows the picture area
     * and decodes the file, and BitmapFactory.decodeFile returns null if the file is missing or
     * unreadable, leaving the view blank. An empty or null path shows the add-media button
     * instead. chapterOutline must be non-null because of the !! check.
     */
    private fun setData() {
        llAfterGen.visibility = View.VISIBLE
        txtChapterTitle.text = currentChapterDetails.chapterName
        txtChapterContent.text = currentChapterDetails.chapterResult
        if (!currentChapterDetails.imagePath.isNullOrEmpty()) {
            imgMedia.visibility = View.GONE
            imgChapter.visibility = View.VISIBLE
            rlImage.visibility = View.VISIBLE
            val bitmap =
                BitmapFactory.decodeFile(currentChapterDetails.imagePath)
            imgChapter.setImageBitmap(bitmap)
        } else {
            rlImage.visibility = View.GONE
            imgMedia.visibility = View.VISIBLE
        }
        if (currentChapterDetails.chapterOutline!!.isNotEmpty()) {
            layoutFooter.visibility = View.VISIBLE
            llTwoOption.visibility = View.GONE
        } else {
            layoutFooter.visibility = View.GONE
            llTwoOption.visibility = View.VISIBLE
        }
    }

    /**
     * Sets state 1 so the next imgMusic tap starts speech again from the beginning, stops the
     * engine, and resets the icon. onPause and onDestroy also call it, so speech never continues
     * after the screen is left.
     */
    private fun stopPlay() {
        playStatus = 1
        ttsHandler.stopSpeech()
        imgMusic.setImageResource(R.drawable.ic_play)
    }

    /**
     * Local-only save path for signed-in-less users; signed-in users go through
     * firebaseHelperClass instead at each call site.
     */
    internal fun updateChapterDetails(currentChapterDetails: ChapterDetails) {
        chapterService.updateChapter(currentChapterDetails)

    }


    /**
     * Uses up one generation and recomputes the remaining count from the stored limit. For
     * example, with a limit of 5 and 4 already used, used becomes 5, available becomes 5 - 5 = 0,
     * and isDailyLimitUsed turns true. All four values are then written to DailyLimitService under
     * "free-001", so the next getDailyLimit returns them.
     */
    private fun updateDailyCount() {
        sharedPref.dailyUsedCount(sharedPref.dailyUsedCount() + 1L)
        sharedPref.dailyAvailableCount(
            sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount())

        if (sharedPref.dailyAvailableCount() > 0L) {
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
     * Local counterpart of firebaseHelperClass.updateHistoryInFirebase, used by manageResponse
     * when the user is not signed in.
     */
    private fun updateHistoryDetails(currentHistoryDetails: HistoryDetails) {
        historyService.updateIntoHistoryTable(currentHistoryDetails)

    }

    /**
     * Single click handler for every view registered in init, dispatched by view id. Entries that
     * change chapter text or image repeat the same signed-in or local save split used elsewhere.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.imgProIconHeader) {
            AnalyticsHelper.getInstance()
                .logEvent("event_app_pro_icon_click_header", null)
            Utils.startActivityWithIntent(activity, SubscriptionActivity::class.java, "advance")
        } else if (view.id == R.id.imgDotHeader) {
            AnalyticsHelper.getInstance()
                .logEvent("event_app_three_dot_header_press", null)
            // Passes the current text, language and stored image path to openDotMenu; both
            // language and imagePath are asserted non-null here.
            openDotMenu(
                imgDotHeader,
                txtChapterContent.text.toString(),
                currentHistoryDetails.language!!,
                currentChapterDetails.imagePath!!,
                false
            )
        } else if (view.id == R.id.imgMedia) {
            showMediaDialog()
        } else if (view.id == R.id.llCourse) {
            finish()
        } else if (view.id == R.id.imgBackHeader) {
            onBackPressed()
        } else if (view.id == R.id.imgDownload) {
            // The download sheet reports the chosen label as a string. Exactly "Download this
            // Chapter" exports the current text with this chapter's image path; any other label
            // exports the whole chapterList with an empty image argument.
            val btmSheet = BtmSheetChapter(object : BtmSheetChapter.OnItemSelectedListener {
                override fun onItemSelected(item: String) {
                    if (item == "Download this Chapter") {
                        createTextToPdf(
                            "savePdf",
                            txtChapterContent.text.toString(),
                            currentHistoryDetails.language!!,
                            currentChapterDetails.imagePath!!
                        )
                    } else {
                        createTextToPdf(
                            chapterList,
                            "savePdf",
                            currentHistoryDetails.language!!, ""
                        )
                    }
                }
            })

            btmSheet.show(supportFragmentManager, "BtmSheetChapter")
        } else if (view.id == R.id.imgDelete) {
            // Only the stored reference is cleared and saved; the image file already written to
            // shared storage is left in place.
            currentChapterDetails.imagePath = ""
            imgLink = ""
            if (sharedPref.isUserSignIn()) {
                firebaseHelperClass.updateChapterHistoryInFb(
                    currentChapterDetails
                )
            } else {
                updateChapterDetails(currentChapterDetails)
            }
            rlImage.visibility = View.GONE
            imgMedia.visibility = View.VISIBLE
        }  else if (view.id == R.id.imgPdf) {
            AnalyticsHelper.getInstance().logEvent("event_app_create_pdf_pressed", null)
            val text = txtChapterContent.text.toString()
            createTextToPdf(
                "savePdf",
                text,
                currentHistoryDetails.language!!,
                currentChapterDetails.chapterImageLink!!
            )
        } else if (view.id == R.id.imgCopyHeader) {
            Utils.copyText(
                activity,
                txtChapterContent.text.toString(),
                "event_app_text_copy_header_click"
            )
        } else if (view.id == R.id.imgCopyFooter) {
            Utils.copyText(
                activity,
                txtChapterContent.text.toString(),
                "event_app_text_footer_copy_click"
            )
        } else if (view.id == R.id.imgFeedBackFooter) {
            AnalyticsHelper.getInstance().logEvent("event_app_feedback_press_footer", null)
            // Feedback needs a signed-in user; otherwise the sign-in dialog is shown instead of
            // the report sheet.
            if (sharedPref.isUserSignIn()) {
                showReportBottomSheet()
            } else {
                showSignInDialog(ChapterActivityOnClickCallbacks())
            }
        } else if (view.id == R.id.imgShareHeader) {
            Utils.shareText(
                activity,
                txtChapterContent.text.toString(),
                "event_app_text_header_share_click"
            )
        } else if (view.id == R.id.imgShareFooter) {
            Utils.shareText(
                activity,
                txtChapterContent.text.toString(),
                "event_app_text_footer_share_click"
            )
        } else if (view.id == R.id.imgMusic) {
            // States 0 and 1 both start speech. The text has '#' and '*' removed so markdown
            // markers in generated content are not read aloud, and the language comes from the
            // history entry.
            if (playStatus == 0) {
                playStatus = 2
                ttsHandler.speakText(
                    txtChapterContent.text.toString().replace("#", "").replace("*", ""),
                    language
                )
                imgMusic.setImageResource(R.drawable.ic_pause)
            } else if (playStatus == 1) {
                playStatus = 2
                ttsHandler.speakText(
                    txtChapterContent.text.toString().replace("#", "").replace("*", ""),
                    language
                )
                imgMusic.setImageResource(R.drawable.ic_pause)
            } else if (playStatus == 2) {
                stopPlay()
            }
        } else if (view.id == R.id.btnEdit) {
            // Editing through btnEdit is limited to "advance" products; other users get a toast
            // and the subscription screen. The imgEdit path below opens the same editor with no
            // plan check.
            if (sharedPref.productID().contains("advance")) {
                svResult.visibility = View.GONE
                llEditSection.visibility = View.VISIBLE
                etEdit.visibility = View.VISIBLE
                etEdit.setText(txtChapterContent.text.toString())
                llAfterGen.visibility = View.GONE
            } else {
                Toast.makeText(
                    activity,
                    "Buy Advance Premium Plans to use these features",
                    Toast.LENGTH_LONG
                )
                    .show()
                Utils.startActivityWithIntent(activity, SubscriptionActivity::class.java, "advance")
            }
        } else if (view.id == R.id.imgEdit) {
            AnalyticsHelper.getInstance().logEvent("event_app_edit_click", null)
            svResult.visibility = View.GONE
            llEditSection.visibility = View.VISIBLE
            etEdit.visibility = View.VISIBLE
            etEdit.setText(txtChapterContent.text.toString())
            llAfterGen.visibility = View.GONE
        } else if (view.id == R.id.btnSave) {
            // Blank or whitespace-only text is rejected. Otherwise the editor closes, the keyboard
            // hides, the view and chapterResult get the new text, and the chapter is saved;
            // chapterOutline is left unchanged, so the footer choice still follows the last
            // generation.
            if (etEdit.text.toString().isBlank()) {
                Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show()
            } else {
                closeKeyboard(activity, etEdit)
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
                currentChapterDetails.chapterResult = txtChapterContent.text.toString()
                if (sharedPref.isUserSignIn()) {
                    firebaseHelperClass.updateChapterHistoryInFb(
                        currentChapterDetails
                    )
                } else {
                    updateChapterDetails(currentChapterDetails)
                }
            }
        } else if (view.id == R.id.btnChapter) {
            // The inner raw string is trimmed first and inserted as the key-point block (chapter
            // number, name and current result), then the whole prompt is trimmed. It asks for
            // roughly 2000 to 3000 words, in line with the 3500-token cap in callFirebaseAPI.
            val prompt = """
    Generate Chapter based on the following key points
    ${"""
    Chapter ${currentChapterDetails.chapterNo}
    ${currentChapterDetails.chapterName}
    ${currentChapterDetails.chapterResult}
""".trimIndent()}
    & make chapter approximately around 2000 to 3000 words
    & Remember to maintain consistency in tone, style,
    and characterization throughout the story and
    Ensure that all subplots and character arcs are adequately
    developed and resolved by the end of the story.
""".trimIndent()
            // Remaining generations are computed on the fly from SharedPref. For example, a limit
            // of 3 with 3 used gives 0, which blocks the request; non-premium users are sent to
            // the subscription screen, and premium users are told to wait a day. With generations
            // left, an "advance" product is still required before callFirebaseAPI runs.
            if ((sharedPref.dailyCountLimit() - sharedPref.dailyUsedCount()) <= 0L) {
                if (!sharedPref.isPremium()) {
                    Toast.makeText(
                        activity,
                        "Your Daily Count Expired. Buy Premium to Continue",
                        Toast.LENGTH_SHORT
                    ).show()
                    Utils.startActivity(activity, SubscriptionActivity::class.java, false)
                } else {
                    Toast.makeText(
                        activity,
                        "Your Daily Count Expired. Please Comeback tomorrow!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                if (sharedPref.productID().contains("advance")) {
                    callFirebaseAPI(prompt)
                } else {
                    Toast.makeText(
                        activity,
                        "Buy Advance Premium Plans to use these features",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    Utils.startActivityWithIntent(activity, SubscriptionActivity::class.java, "advance")
                }
            }
        }
    }

    /**
     * setContentView has to run before init, because init binds every view with findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter)
        AnalyticsHelper.getInstance().logEvent("event_app_chapter_shown", null)
        init()
    }

    override fun onPause() {
        stopPlay()
        super.onPause()
    }

    /**
     * Speech is stopped before the engine is shut down; ttsHandler is assigned in init, so both
     * steps rely on init having completed.
     */
    override fun onDestroy() {
        stopPlay()
        ttsHandler.shutdown()
        super.onDestroy()
    }

    /**
     * Required by ChapterService.ChapterCallbacks; this screen never requests a chapter list, so
     * nothing is done.
     */
    override fun onChapterFetchSuccess(listChapter: List<ChapterDetails>) {
    }


    /**
     * Required by HistoryService.HistoryCallbacks; no history fetch is started here.
     */
    override fun onHistoryFetchSuccess(listHistory: List<HistoryDetails>) {
    }

    fun closeKeyboard(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Downloads url into a new image_<epoch-millis>.jpg in shared Pictures and passes its path to
     * onComplete on the main thread. The network and disk work runs on the IO dispatcher in its
     * own CoroutineScope. The MediaStore branch for API 29 and above follows the same pending,
     * copy and publish steps as saveImageToDownloads; older devices write directly to the public
     * Pictures directory. An IOException, a failed insert or a failed path lookup makes onComplete
     * receive an empty string.
     */
    fun downloadImageAndSave(url: String, onComplete: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var finalPath: String? = null
            val displayName = "image_${System.currentTimeMillis()}.jpg"
            try {
                val contentResolver = this@ChapterActivity.contentResolver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val imageUri = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )

                    imageUri?.let {
                        val outputStream = contentResolver.openOutputStream(it)
                        outputStream?.use { output ->
                            val inputStream = URL(url).openStream()
                            inputStream.use { input ->
                                input.copyTo(output)
                            }
                        }

                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        contentResolver.update(it, contentValues, null, null)
                        finalPath = getFilePathFromUri(it)
                    }
                } else {
                    val imagesDir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        displayName
                    )
                    val inputStream = URL(url).openStream()
                    inputStream.use { input -> FileOutputStream(imagesDir).use { output -> input.copyTo(output) } }
                    finalPath = imagesDir.absolutePath
                }
            } catch (e: IOException) {
                e.printStackTrace()
                finalPath = null
            }
            // Switching to Main is required because every caller's onComplete updates views and
            // dismisses dialogs.
            withContext(Dispatchers.Main) {
                onComplete(finalPath ?: "")
            }
        }
    }

    /**
     * Copies the stored daily counters into SharedPref so the generate button's check and
     * updateDailyCount start from them; a null result leaves the existing SharedPref values in
     * place.
     */
    override fun getDailyLimit(dailyLimit: DailyLimit?) {
        if (dailyLimit != null) {
            sharedPref.isDailyLimitUsed(dailyLimit.isDailyLimitUsed)
            sharedPref.dailyCountLimit(dailyLimit.dailyCountLimit)
            sharedPref.dailyUsedCount(dailyLimit.dailyUsedCount)
            sharedPref.dailyAvailableCount(dailyLimit.dailyAvailableCount)
        }
    }

    /**
     * While the editor is open, back closes it and restores the result views, discarding any
     * unsaved text in etEdit; the footer or two-option panel again follows chapterOutline. Outside
     * edit mode, back closes the activity.
     */
    override fun onBackPressed() {
        if (llEditSection.visibility == View.VISIBLE) {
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
        } else {
            finish()
        }
    }

    /**
     * Required by FirebaseStorageHelper.FirebaseStorageCallback; upload results are not used by
     * this screen.
     */
    override fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata) {
    }

    override fun onUploadFailure(exception: Exception) {
    }

    /**
     * Builds a fresh, non-cancelable dialog listing three sources in parallel lists (label and
     * icon share an index). Position 0 checks camera permissions, 1 opens the gallery picker, and
     * any other position runs the Pexels search. Outside tapping does not close it; the back icon
     * or a completed selection does.
     */
    fun showMediaDialog() {
        mediaDialog = Dialog(activity)
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_media, null)
        mediaDialog.setContentView(rootView)
        if (mediaDialog.window != null) {
            mediaDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Non-cancelable, so the dialog closes only through imgBackBtn or when a chosen image
        // source finishes and dismisses it.
        mediaDialog.setCancelable(false)
        val rvMedia: RecyclerView = rootView.findViewById(R.id.rvMedia)
        val mediaList: MutableList<String> = mutableListOf("Camera", "Gallery", "AI")
        val imageList: MutableList<Int> = mutableListOf(
            R.drawable.ic_camera,
            R.drawable.ic_gallery,
            R.drawable.ic_ai
        )
        val adapter =
            MediaAdapter(mediaList, imageList, object : RecyclerViewClickListener {
                override fun onClick(pos: Int) {
                    when (pos) {
                        0 -> {
                            AnalyticsHelper.getInstance().logEvent("event_app_trademark_capture_image", null)
                            checkPermissionAndOpenCamera()
                        }
                        1 -> {
                            firebaseStorageHelper.selectImageFile()
                        }
                        else -> {
                            hitPexel()
                        }
                    }
                }
            })
        // Lays the three source options out in a single horizontal row.
        rvMedia.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rvMedia.adapter = adapter
        val imgBackBtn: AppCompatImageView = rootView.findViewById(R.id.imgBackBtn)
        imgBackBtn.setOnClickListener { mediaDialog.dismiss() }
        mediaDialog.show()
    }
}
