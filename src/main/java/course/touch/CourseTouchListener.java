/*
 * Routes a View touch event to one of six handlers picked by an integer kind fixed at
 * construction, so one listener class serves several course fragments, a DragStartHelper and a
 * SearchView. onTouch casts the stored target to the type its kind expects and returns that
 * handler's result as the consumed flag.
 */
package course.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseContentFrag;
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseFrag;
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseOutlineFrag;
import com.ai.app.lib_main_android_v2.fragment.aiCourse.CourseTitleFrag;
import com.google.android.material.search.SearchView;

/**
 * Touch listener dispatching to course fragments, a DragStartHelper or a SearchView.
 */
public final class CourseTouchListener implements View.OnTouchListener {

  /**
   * Handler target whose required type is set by kind: a course fragment for 0 to 3, a
   * DragStartHelper for 4, otherwise a SearchView.
   */
  public final Object lock;
  public final int kind;

  public CourseTouchListener(Object lock, int kind) {
    this.kind = kind;
    this.lock = lock;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // Any kind other than 0 to 4, negatives included, falls to the SearchView branch; a target of
    // the wrong type throws ClassCastException here.
    switch (kind) {
      case 0:
        return CourseContentFrag.handleTopicTouch((CourseContentFrag)lock, view, motionEvent);
      case 1:
        return CourseFrag.onScrollTouch((CourseFrag)lock, view, motionEvent);
      case 2:
        return CourseOutlineFrag.handleScrollTouch((CourseOutlineFrag)lock, view, motionEvent);
      case 3:
        return CourseTitleFrag.handleTextInputTouch((CourseTitleFrag)lock, view, motionEvent);
      case 4:
        return ((DragStartHelper)lock).onTouch(view, motionEvent);
      default:
        return SearchView.c((SearchView)lock, view, motionEvent);
    }
  }
}
