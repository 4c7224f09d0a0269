/*
 * Shows a bottom sheet with a heading and a list of suggested titles for that heading, and opens
 * AICreateActivity with the title the user taps. onCreateView inflates the layout and calls init,
 * which binds the views, wires the close button and calls setQuestionAdapter. setQuestionAdapter
 * chooses a fixed title list from the app_name string and the heading, then gives that list and a
 * click listener to the RecyclerView adapter. onViewCreated runs after that, so it can read
 * contentView when it expands the sheet and resizes its container. A tap on a title logs an
 * analytics event, dismisses the sheet and starts the create screen with the title and a create
 * mode as extras.
 */
package com.ai.app.lib_main_android_v2.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_cmn_android_v2.listener.RecyclerViewClickListener
import com.ai.app.lib_cmn_android_v2.sharedPref.SharedPref
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.activity.AICreateActivity
import com.ai.app.lib_main_android_v2.adapter.AskAboutAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The heading is a constructor argument rather than a Bundle argument, so it is not in the
 * fragment's arguments. If the system recreates the fragment, for example after a configuration
 * change, the empty default heading shows the sheet without rows.
 */
class AskAboutBtmSheetFrag(private val heading : String = "") : BottomSheetDialogFragment(), View.OnClickListener
{
    // Close button in the sheet's header; init registers this fragment as its click listener, and
    // onClick dismisses the sheet when it is tapped.
    private lateinit var imgCrossBtn : AppCompatImageView
    // Root view inflated in onCreateView. init, setQuestionAdapter and fixBtmSheetLayout all read
    // it, so it must be set before any of them runs.
    private lateinit var contentView : View
    // Not private, and set only in onCreateView from requireActivity. It supplies the Context for
    // SharedPref, the layout manager and the Intent, so reading it before onCreateView throws
    // UninitializedPropertyAccessException.
    lateinit var hostActivity : Activity
    private lateinit var rvQuestion : RecyclerView
    // Built once per view creation over the list chosen in setQuestionAdapter. Its row positions
    // are the indexes the click listener reads back from that same list.
    private lateinit var adapterAskAbout : AskAboutAdapter
    private lateinit var sharedPref: SharedPref
    // Title view that displays the heading passed to the constructor.
    private lateinit var txtCategory : AppCompatTextView
    private lateinit var llAskAbout : LinearLayoutCompat


    // Called after onCreateView has returned, so contentView is set and already attached to the
    // dialog's container, which fixBtmSheetLayout depends on.
    override fun onViewCreated(view : View, savedInstanceState : Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        fixBtmSheetLayout()
    }


    // Expands the sheet and lets its container wrap the content height
    private fun fixBtmSheetLayout()
    {
        (dialog as BottomSheetDialog?)?.apply {
            // Opens the sheet fully expanded rather than at its collapsed peek height. The safe
            // cast and ?. skip this step when no dialog is present.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Assumes the inflated view has already been placed in the dialog's container. A null
        // parent would make this cast throw.
        val p = contentView.parent as View
        val lp = p.layoutParams
        // Setting the height to WRAP_CONTENT lets the sheet shrink to short lists, such as an
        // empty topic list, instead of keeping the container's own height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The params object is assigned back to the view, so the view requests a new layout with
        // the changed height.
        p.layoutParams = lp


    }


    // Creates the sheet's content. contentView must be assigned before init runs, because every
    // view lookup goes through it.
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
    {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity. The result is kept so later code does not need to look it up again.
        hostActivity = requireActivity()
        // attachToRoot is false because the dialog adds the returned view to its own container.
        contentView = inflater.inflate(R.layout.fragment_ask_about, container, false)
        init()
        return contentView
    }


    // Binds the header views and the close button, creates SharedPref with the host activity, then
    // fills the list. It depends on contentView and hostActivity already being set.
    private fun init()
    {
        imgCrossBtn = contentView.findViewById(R.id.imgCrossBtn)
        txtCategory = contentView.findViewById(R.id.txtCategory)
        llAskAbout = contentView.findViewById(R.id.llAskAbout)
        // Registers the fragment itself as the listener, so all clicks go through onClick and are
        // routed by view id.
        imgCrossBtn.setOnClickListener(this)
        sharedPref = SharedPref(hostActivity)
        setQuestionAdapter()
    }


    // Builds the title list for the current heading and connects it to the RecyclerView. The same
    // list instance backs both the adapter and the click listener, so a tapped position always
    // maps to the title shown in that row.
    private fun setQuestionAdapter()
    {
        rvQuestion = contentView.findViewById(R.id.rvQuestion)
        // The heading is shown as the sheet title and also selects the title list below.
        txtCategory.text = heading

        // Starts empty. It receives at most one addAll, from the branch that matches the heading.
        val askAboutList : MutableList<String> = mutableListOf()
        // Picks the catalog by comparing the localized app_name resource with one fixed label.
        // Only that exact label gets the e-book catalog; any other app name, including a
        // translated one, gets the course catalog.
        if (getString(R.string.app_name) == "AI E-Book Generator")
        {
            // Matching is exact string equality. A heading that differs only in case or
            // punctuation, for example "Finance & Investing" against "Finance, Investment &
            // Crypto", reaches a different branch or the else branch.
            when(heading)
            {
                "Side Hustle Ideas for Beginners" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Top 10 Side Hustles You Can Start with No Money",
                            "How to Turn Your Hobby into a Profitable Side Hustle",
                            "Weekend Hustles for Busy Professionals",
                            "Part-Time Hustles That Pay Well",
                            "How to Juggle a 9-to-5 Job with a Side Hustle"
                        )
                    )
                }

                "Finance & Investing" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Personal Finance 101",
                            "Budgeting for Beginners",
                            "Cryptocurrency Investing",
                            "Stock Market Basics",
                            "Side Hustle Ideas for Extra Income"
                        )
                    )
                }

                "Business & Entrepreneurship" ->
                {
                    // This heading also exists in the course catalog with other titles, so the
                    // list shown for it depends on the app_name check, not the heading alone.
                    askAboutList.addAll(
                        listOf(
                            "How to Start an Online Business",
                            "Scaling a Startup",
                            "Passive Income Ideas",
                            "Mastering Sales & Marketing",
                            "Freelancing Tips for Beginners"
                        )
                    )
                }

                "Online Passive Income Streams" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Creating and Selling Digital Products (eBooks, Courses, Printables)",
                            "Affiliate Marketing for Beginners",
                            "Building a Niche Blog that Generates Passive Income",
                            "How to Monetize a YouTube Channel",
                            "Earning Money from Stock Photography"
                        )
                    )
                }

                "Making Money with Apps and Websites" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Best Apps for Earning Extra Cash (Surveys, Cashback, etc.)",
                            "How to Create and Monetize a Website",
                            "Making Money through Dropshipping",
                            "Selling on Amazon FBA: A Beginner’s Guide",
                            "How to Flip Websites for Profit"
                        )
                    )
                }

                "Time Management & Focus" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "The Pomodoro Technique: A Simple Way to Boost Focus",
                            "How to Avoid Distractions and Stay Focused on Your Work",
                            "Time Management Tips for Overwhelmed People",
                            "How to Master Deep Work for Maximum Productivity",
                            "Creating a Weekly Planner That Works for You"
                        )
                    )
                }

                "Technology & Gadgets" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Latest Trends in AI & Machine Learning",
                            "How to Build Mobile Apps Without Coding",
                            "Blockchain & Web3 Explained",
                            "Mastering Digital Marketing Tools",
                            "Productivity Apps for Professionals"
                        )
                    )
                }

                "Travel & Adventure" ->
                {
                    askAboutList.addAll(
                        listOf(
                           "Solo Travel Guide",
                            "Budget-Friendly Travel Hacks",
                            "Top Destinations for Digital Nomads",
                            "How to Start a Travel Blog",
                            "Packing Essentials for Long Trips"
                        )
                    )
                }

                "Education & Learning" ->
                {
                    askAboutList.addAll(
                        listOf(
                           "How to Study Effectively",
                            "Learning a New Language",
                            "Exam Preparation Strategies",
                            "Speed Reading Techniques",
                            "Online Learning Platforms Comparison"
                        )
                    )
                }

                "Interpersonal Skills & Communication" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "How to Become a Better Listener",
                            "Mastering the Art of Small Talk",
                            "How to Communicate with Clarity and Confidence",
                            "Dealing with Difficult People: Conflict Resolution Tips",
                            "How to Build Rapport Quickly in Any Situation"
                        )
                    )
                }

                "Overcoming Fear & Limiting Beliefs" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "How to Conquer Fear of Failure",
                            "Identifying and Overcoming Your Limiting Beliefs",
                            "How to Step Outside Your Comfort Zone",
                            "Building Mental Toughness for Life’s Challenges",
                            "Overcoming the Fear of Public Speaking"
                        )
                    )
                }

                "Mental Health & Wellness" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Mindfulness Techniques for Reducing Stress",
                            "Daily Meditation Practices for a Peaceful Mind",
                            "Journaling for Mental Clarity and Emotional Well-being",
                            "How to Beat Anxiety with Breathing Exercises",
                            "The Connection Between Physical Fitness and Mental Health"
                        )
                    )
                }

                "Self-Help & Personal Development" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Goal Setting & Time Management",
                            "Overcoming Procrastination",
                            "Mindfulness & Meditation",
                            "Confidence Building",
                            "Stress Management Techniques"
                        )
                    )
                }

                "Lifestyle & Hobbies" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Home Organization & Minimalism",
                            "DIY Craft Projects",
                            "Gardening for Beginners",
                            "Photography Basics",
                            "Interior Design on a Budget"
                        )
                    )
                }

                "Home Workouts & Fitness Routines" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "30-Day Home Workout Challenge (No Equipment Needed)",
                            "Strength Training for Beginners",
                            "Full-Body HIIT Workouts for Busy People",
                            "How to Build Muscle at Home",
                            "Best Stretching Exercises for Flexibility"
                        )
                    )
                }

                "Parenting & Family" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Positive Parenting Techniques",
                            "How to Manage Work-Life Balance",
                            "Homeschooling Tips",
                            "Fun Activities for Kids",
                            "Communication with Teenagers"
                        )
                    )
                }


                else ->
                {
                    // The list is still empty here, so clear changes nothing and the sheet shows
                    // no rows. This also covers the empty default heading.
                    askAboutList.clear()
                }
            }
        }
        else
        {
            // Course catalog, used whenever app_name is not the e-book label.
            when(heading)
            {
                "Academic" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "SAT, ACT & GRE Test Preparation",
                            "AI Tools for Academic Writing & Research",
                            "Speed Reading & Memory Enhancement",
                            "AI for Learning New Languages",
                            "Teaching with AI: EdTech for Educators"
                        )
                    )
                }

                "Psychology & Mental Performance" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI for Personal Growth & Self-Improvement",
                            "Brain Hacking & Cognitive Enhancement",
                            "AI in Therapy & Mental Health Apps",
                            "Memory Training & Speed Learning Techniques",
                            "Neuroscience & Productivity Hacks"
                        )
                    )
                }

                "Remote Work & Digital Nomad" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "How to Build a Remote Career with AI",
                            "Best AI Tools for Freelancers & Remote Workers",
                            "Digital Nomad Visa & Traveling While Working",
                            "AI-Powered Job Hunting & Resume Optimization",
                            "AI for Client Management & Proposal Writing"
                        )
                    )
                }

                "Health & Wellness" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI in Personalized Nutrition & Diet Planning",
                            "AI-Powered Home Workouts & Fitness",
                            "Mental Health & Mindfulness with AI",
                            "Biohacking & Longevity Science",
                            "Sleep Optimization with AI"
                        )
                    )
                }

                "Side Hustles & Passive Income" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Print-on-Demand (POD) Business",
                            "Selling Digital Products (E-books, Templates, Courses)",
                            "AI for YouTube Automation & Faceless Channels",
                            "Amazon FBA & Kindle Direct Publishing (KDP)",
                            "Virtual Assistant & AI Automation Services"
                        )
                    )
                }

                "Real Estate & Home Improvement" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI for Real Estate Market Analysis",
                            "Short-Term Rentals (Airbnb Business)",
                            "House Flipping & Home Renovation for Profit",
                            "DIY Smart Home Automation",
                            "Sustainable Living & Off-Grid Homes"
                        )
                    )
                }

                "Finance, Investment & Crypto" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Stock Market Investing for Beginners",
                            "AI-Powered Trading & Crypto Strategies",
                            "Personal Finance & Wealth Building",
                            "Real Estate Investment & House Flipping",
                            "Passive Income & Side Hustle Ideas"
                        )
                    )
                }

                "Business & Entrepreneurship" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Start a Profitable Online Business",
                            "AI & Automation for Small Businesses",
                            "Dropshipping & E-commerce Strategies",
                            "Freelancing & Remote Work Opportunities",
                            "Business Branding & Personal Branding"
                        )
                    )
                }

                "Trending & Future Skills" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI in Career Development & Resume Building",
                            "Metaverse & Virtual Reality Careers",
                            "ChatGPT & Generative AI for Business",
                            "Smart Home & IoT Automation",
                            "Remote Work & Digital Nomad Opportunities"
                        )
                    )
                }

                "Creative & Design" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "Graphic Design & Canva Mastery",
                            "AI-Powered Video Editing & Animation",
                            "Podcasting & Voiceover Techniques",
                            "NFT Art & Digital Illustrations",
                            "AI in Music Production & Sound Engineering"
                        )
                    )
                }

                "AI & Tech Courses" ->
                {
                    // This branch adds six titles where the others add five. The adapter gets the
                    // whole list, so the row count follows the list size.
                    askAboutList.addAll(
                        listOf(
                            "AI & Machine Learning Basics",
                            "Data Science & Analytics",
                            "Python Programming for AI",
                            "AI for App Development",
                            "Web Development with AI",
                            "Cybersecurity & Ethical Hacking"
                        )
                    )
                }

                "Digital Marketing & Content Creation" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "SEO & Blogging for Passive Income",
                            "Social Media Marketing (TikTok, Instagram, YouTube)",
                            "AI-Powered Copywriting & Content Marketing",
                            "Affiliate Marketing & Monetization",
                            "Email Marketing & Lead Generation"
                        )
                    )
                }

                "Legal & Compliance" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI in Legal Document Automation",
                            "Business Laws & Compliance in the USA",
                            "Understanding Copyright, Patents & Trademarks",
                            "Tax Planning & Filing for Small Businesses",
                            "Data Privacy & Cybersecurity Laws"
                        )
                    )
                }

                "Lifestyle & Personal Growth" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "AI-Powered Productivity Hacks",
                            "Time Management & Work-Life Balance",
                            "Public Speaking & Confidence Building",
                            "Personal Development & Habit Formation",
                            "Travel Hacks & Digital Nomad Lifestyle"
                        )
                    )
                }

                "Eco-Friendly Living" ->
                {
                    askAboutList.addAll(
                        listOf(
                            "How to Start a Green Business",
                            "Renewable Energy & Solar Panel Business",
                            "AI for Sustainable Farming & Urban Agriculture",
                            "Minimalism & Zero Waste Lifestyle",
                            "Eco-Friendly Product Dropshipping"
                        )
                    )
                }

                else ->
                {
                    // Same as the e-book catalog: an unknown heading leaves the list empty and the
                    // sheet shows only its title.
                    askAboutList.clear()
                }
            }
        }

        // Receives the adapter position of the tapped row and indexes askAboutList with it. This
        // is correct only because the adapter was built over this same, unchanged list.
        val listener = object : RecyclerViewClickListener
        {
            override fun onClick(pos : Int)
            {
                // Logs the chosen title as the "data" parameter before the sheet closes, so every
                // selection is recorded even if starting the activity fails.
                AnalyticsHelper.getInstance().logEvent("event_app_ask_about_data", mutableMapOf("data" to askAboutList[pos]))
                // Closes the sheet before navigating. The Intent uses the hostActivity reference
                // captured earlier rather than asking the fragment for a context again.
                dismiss()
                val intent = Intent(hostActivity, AICreateActivity::class.java)
                // AICreateActivity receives the tapped title as the "item_data" extra.
                intent.putExtra("item_data", askAboutList[pos])
                // Repeats the app_name check from the catalog choice, so the create mode always
                // matches the catalog the title came from. For example, a title from the course
                // catalog is sent with "create_course".
                if (getString(R.string.app_name) == "AI E-Book Generator")
                {
                    intent.putExtra("intent_value", "create_ebook")
                }
                else
                {
                    intent.putExtra("intent_value", "create_course")
                }
                startActivity(intent)
            }
        }

        // The adapter is built only after the when blocks have finished, so it sees the final
        // list, which is empty when no heading matched.
        adapterAskAbout = AskAboutAdapter(askAboutList, listener)
        // A vertical LinearLayoutManager stacks the titles one per row.
        rvQuestion.layoutManager = LinearLayoutManager(hostActivity)
        rvQuestion.adapter = adapterAskAbout

    }


    // Only imgCrossBtn has this listener, so the when routes just that id. Any other view id falls
    // through and nothing happens.
    override fun onClick(v : View)
    {
        when (v.id)
        {
            R.id.imgCrossBtn ->
            {
                // Closes the sheet without starting any activity or logging an event.
                dismiss()
            }
        }
    }


}
