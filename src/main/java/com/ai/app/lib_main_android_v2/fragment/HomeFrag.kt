/*
 * Builds the home screen: it inflates the layout, finds its views, shows or hides the premium
 * badges from shared preferences, and fills two 2-column grids, one of four action tiles and one
 * of topic categories. Which labels, tiles, launch keys and subscription screen are used depends
 * on one check, repeated throughout: whether the app_name string resource equals "AI E-Book
 * Generator"; any other name gets the course set. Control starts in onCreateView, which inflates
 * the layout into the `view` field and then calls init(), so every lateinit view field depends on
 * that order. Taps reach either the adapter callbacks or this fragment's own onClick.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.app.lib_cmn_android_v2.activity.SubscriptionActivity
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.activity.ViewAllActivity
import com.ai.app.lib_main_android_v2.adapter.CategoryAdapter
import com.ai.app.lib_main_android_v2.adapter.HomeHeaderAdapter
import com.ai.app.lib_main_android_v2.utilities.Utils

/**
 * Serves as the click listener for its own premium card, yellow premium icon and "view all" text,
 * telling them apart by view id in onClick.
 */
class HomeFrag : BaseFrag(), View.OnClickListener {

    private lateinit var cvPremium: CardView
    private lateinit var rvHomeHeader: RecyclerView
    private lateinit var rvCategory: RecyclerView
    private lateinit var imgPremiumYellow: AppCompatImageView
    private lateinit var imgPro: AppCompatImageView
    private lateinit var txtViewAll: AppCompatTextView
    private lateinit var homeHeaderAdapter: HomeHeaderAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Root of the inflated layout; it is assigned in onCreateView before init() runs, and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    /**
     * Every lookup runs against `view`, so this must only be called after inflation; the listeners
     * and visibility changes below need the fields set by these lookups.
     */
    private fun init() {
        rvHomeHeader = view.findViewById(R.id.rvHomeHeader)
        rvCategory = view.findViewById(R.id.rvCategory)
        cvPremium = view.findViewById(R.id.cvPremium)
        txtViewAll = view.findViewById(R.id.txtViewAll)
        imgPremiumYellow = view.findViewById(R.id.imgPremiumYellow)
        imgPro = view.findViewById(R.id.imgPro)

        cvPremium.setOnClickListener(this)
        imgPremiumYellow.setOnClickListener(this)
        txtViewAll.setOnClickListener(this)

        // Premium users see the pro badge and not the promo card, and everyone else sees the
        // reverse; both branches set both views, so the result never depends on the layout's
        // default visibility.
        if (getSharedPref().isPremium()) {
            imgPro.visibility = View.VISIBLE
            cvPremium.visibility = View.GONE
        } else {
            imgPro.visibility = View.GONE
            cvPremium.visibility = View.VISIBLE
        }
        // This is a substring match on the stored product ID, checked separately from isPremium,
        // so any ID containing "advance" hides the yellow icon whatever the premium flag says.
        if (getSharedPref().productID().contains("advance")) {
            imgPremiumYellow.visibility = View.GONE
        } else {
            imgPremiumYellow.visibility = View.VISIBLE
        }
        // Each call fills its own RecyclerView, so neither relies on the other having run first.
        setHeaderAdapter()
        setCategoryAdapter()
    }

    private fun setCategoryAdapter() {
        // Two columns, so the 17-item list fills 8 full rows and leaves one item alone in the
        // ninth row.
        rvCategory.layoutManager = GridLayoutManager(getMActivity(), 2)
        // The e-book variant gets 17 titles and the other variant gets 15; these strings are also
        // what the click callback below passes on.
        val category: List<String> = if (getString(R.string.app_name) == "AI E-Book Generator") {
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
                "Lifestyle & Hobbies"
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
                "Remote Work & Digital Nomad"
            )
        }
        // The same app-name check picks the drawables: 17 for the e-book variant, one per title in
        // the same order, and 16 for the other variant.
        val image = if (getString(R.string.app_name) == "AI E-Book Generator") {
            listOf(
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
                R.drawable.ic_category_17
            )
        } else {
            listOf(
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
                R.drawable.ic_category_16
            )
        }

        // The adapter reports a tapped position, which is used to index `category`. For example,
        // position 4 in the e-book variant opens the sheet for "Business & Entrepreneurship". The
        // sheet is shown through parentFragmentManager, so it belongs to the manager that hosts
        // this fragment.
        categoryAdapter = CategoryAdapter(category, image, object : RecyclerViewClickListener {
            override fun onClick(position: Int) {
                AskAboutBtmSheetFrag(category[position]).show(
                    parentFragmentManager,
                    "MyBottomSheetFragment"
                )
            }
        })
        // The fixed-size hint lets RecyclerView skip re-measuring itself when the adapter contents
        // change. With nested scrolling turned off, the grid does not join a nested scroll with an
        // enclosing scrolling container.
        rvCategory.setHasFixedSize(true)
        rvCategory.isNestedScrollingEnabled = false
        rvCategory.adapter = categoryAdapter
    }

    /**
     * Builds the four action tiles from three lists of four entries each, given to the adapter
     * side by side.
     */
    private fun setHeaderAdapter() {
        rvHomeHeader.layoutManager = GridLayoutManager(getMActivity(), 2)
        // The e-book labels contain "\n" so that each one wraps onto two lines; the course labels
        // are single lines.
        val name = if (getString(R.string.app_name) == "AI E-Book Generator") {
            mutableListOf(
                "Create\nFull E-book",
                "E-book\nTitle",
                "E-book\nOutline",
                "E-book\nContent"
            )
        } else {
            mutableListOf("Create full Course", "Course Title", "Course Outline", "Course Content")
        }
        val image = listOf(
            R.drawable.ic_header_1,
            R.drawable.ic_header_2,
            R.drawable.ic_header_3,
            R.drawable.ic_header_4
        )
        // Colour resources are turned into colour ints against the activity when the list is
        // built, before any tile is bound.
        val backGroundColor = listOf(
            ContextCompat.getColor(getMActivity(), R.color.header_background_1),
            ContextCompat.getColor(getMActivity(), R.color.header_background_2),
            ContextCompat.getColor(getMActivity(), R.color.header_background_3),
            ContextCompat.getColor(getMActivity(), R.color.header_background_4)
        )

        homeHeaderAdapter = HomeHeaderAdapter(
            name, image, backGroundColor,
            object : RecyclerViewClickListener{
                override fun onClick(position: Int) {
                    // Maps a tile position to a mode key passed to AICreateActivity. Here position
                    // 0 gives "create_ebook" and position 3 gives "ebook_content"; a position
                    // outside 0..3 matches no branch and nothing is launched.
                    if (getString(R.string.app_name) == "AI E-Book Generator") {
                        when (position) {
                            0 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "create_ebook"
                                )
                            }

                            1 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "ebook_title"
                                )
                            }

                            2 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "ebook_outline"
                                )
                            }

                            3 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "ebook_content"
                                )
                            }
                        }
                    } else {
                        // Course variant of the same mapping, for example position 2 gives
                        // "course_outline".
                        when (position) {
                            0 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "create_course"
                                )
                            }

                            1 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "course_title"
                                )
                            }

                            2 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "course_outline"
                                )
                            }

                            3 -> {
                                Utils.startActivityWithIntent(
                                    getMActivity(),
                                    AICreateActivity::class.java,
                                    "course_content"
                                )
                            }
                        }
                    }
                }
            }
        )
        rvHomeHeader.adapter = homeHeaderAdapter
    }

    /**
     * Dispatches on the id of the tapped view; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The premium card and the yellow icon lead to the same place: the common library's
            // SubscriptionActivity in the e-book variant, or
            // com.ai.app.course.SubscriptionActivity otherwise, both with the key "advance".
            R.id.cvPremium -> {
                if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Utils.startActivityWithIntent(getMActivity(), SubscriptionActivity::class.java,"advance")
                } else {
                    Utils.startActivityWithIntent(getMActivity(), com.ai.app.course.SubscriptionActivity::class.java,"advance")
                }
            }

            R.id.imgPremiumYellow -> {
                if (getString(R.string.app_name) == "AI E-Book Generator") {
                    Utils.startActivityWithIntent(getMActivity(), SubscriptionActivity::class.java,"advance")
                } else {
                    Utils.startActivityWithIntent(getMActivity(), com.ai.app.course.SubscriptionActivity::class.java,"advance")
                }
            }

            // Opens ViewAllActivity through Utils.startActivity, passing false as its third
            // argument.
            R.id.txtViewAll -> {
                Utils.startActivity(
                    getMActivity(),
                    ViewAllActivity::class.java,
                    false
                )
            }
        }
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned view to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result has to be stored in the field before init() is called, because init() reads
        // every view lookup from it.
        view = inflater.inflate(R.layout.fragment_home, container, false)

        init()
        return view
    }
}
