/*
 * Shows a two-column grid of topic categories, with a back arrow that closes the screen. The
 * titles depend on the app_name string resource, and each title is shown with a drawable from a
 * fixed image list. Tapping a tile opens a bottom sheet built from that tile's title, taken from
 * the same list the adapter was given. onCreate sets the layout before init, because init looks up
 * views by id.
 */
package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.adapter.CategoryAdapter
import com.ai.app.lib_main_android_v2.fragment.AskAboutBtmSheetFrag

class ViewAllActivity : BaseActivity(), View.OnClickListener {

    private lateinit var imgBackHeader: AppCompatImageView
    private lateinit var txtHeader: AppCompatTextView
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var rvCategory: RecyclerView

    private fun init() {
        txtHeader = findViewById(R.id.txtHeader)
        imgBackHeader = findViewById(R.id.imgBackHeader)
        imgBackHeader.setOnClickListener(this)
        txtHeader.text = "View All"
        setCategoryAdapter()
    }

    /**
     * The adapter gets the title list and the image list as separate lists, and the click handler
     * indexes the title list by the position it is given.
     */
    private fun setCategoryAdapter() {
        rvCategory = findViewById(R.id.rvCategory)
        // The span count of 2 sets the two tiles per row.
        rvCategory.layoutManager = GridLayoutManager(getActivity(), 2)
        // An exact match on the app name selects the 17-title list, and any other name gets the
        // 15-title list.
        val categoryList = if (getString(R.string.app_name) == "AI E-Book Generator") {
            mutableListOf(
                "Self-Help & Personal Development",
                "Time Management & Focus",
                "Overcoming Fear & Limiting Beliefs",
                "Interpersonal Skills & Communication",
                "Business & Entrepreneurship",
                "Side Hustle Ideas for Beginners",
                "Making Money with Apps and Websites",
                "Online Passive Income Streams",
                "Home Workouts & Fitness Routines",
                "Mental Health & Wellness",
                "Health & Wellness",
                "Finance & Investing",
                "Technology & Gadgets",
                "Parenting & Family",
                "Travel & Adventure",
                "Education & Learning",
                "Lifestyle & Hobbies",
            )
        } else {
            mutableListOf(
                "Business & Entrepreneurship",
                "Digital Marketing & Content Creation",
                "Finance, Investment & Crypto",
                "AI & Tech Courses",
                "Creative & Design",
                "Academic",
                "Health & Wellness",
                "Legal & Compliance",
                "Lifestyle & Personal Growth",
                "Trending & Future Skills",
                "Side Hustles & Passive Income",
                "Real Estate & Home Improvement",
                "Eco-Friendly Living",
                "Psychology & Mental Performance",
                "Remote Work & Digital Nomad",
            )
        }
        // Holds 17 drawable ids in order, the same count as the longer title list.
        val categoryImgList = listOf(
            R.drawable.ic_category_1,
            R.drawable.ic_category_2,
            R.drawable.ic_category_3,
            R.drawable.ic_category_4,
            R.drawable.ic_category_5,
            R.drawable.ic_category_6,
            R.drawable.ic_category_7,
            R.drawable.ic_category_8,
            R.drawable.ic_category_9,
            R.drawable.ic_category_10,
            R.drawable.ic_category_11,
            R.drawable.ic_category_12,
            R.drawable.ic_category_13,
            R.drawable.ic_category_14,
            R.drawable.ic_category_15,
            R.drawable.ic_category_16,
            R.drawable.ic_category_17,
        )
        categoryAdapter = CategoryAdapter(categoryList, categoryImgList, object : RecyclerViewClickListener {
            override fun onClick(pos: Int) {
                // The chosen title is passed into the bottom sheet, so the tapped position has to
                // fall within the title list.
                val bottomSheetFragment = AskAboutBtmSheetFrag(categoryList[pos])
                bottomSheetFragment.show(supportFragmentManager, "MyBottomSheetFragment")
            }
        })
        rvCategory.adapter = categoryAdapter
    }

    /**
     * Only the back arrow has this activity as its listener, so any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBackHeader -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all)
        AnalyticsHelper.getInstance().logEvent("event_app_view_all_shown", null)
        init()
    }
}
