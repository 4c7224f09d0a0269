/*
 * Each callback casts the stored target to the one type that callback needs and hands it, with the
 * callback's own arguments, to a method of that type, returning whatever comes back. Callbacks
 * with more than one possible handler switch on kind, and the default branch takes every value not
 * listed. Both fields are set once in the constructor and never change. Nothing checks that the
 * target fits a callback until that callback runs, so a mismatched pair fails there with
 * ClassCastException.
 */
package adapter;

import android.animation.Animator;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream;
import org.apache.commons.compress.utils.ByteUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.apache.poi.common.usermodel.PictureType;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.hssf.record.aggregates.RecordAggregate;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.poifs.crypt.dsig.SignatureLine;
import org.apache.poi.sl.usermodel.FillStyle;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Table;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFSimpleShape;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xssf.streaming.DeferredSXSSFSheet;
import org.apache.poi.xssf.streaming.DeferredSXSSFWorkbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFSignatureLine;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheetSource;

/**
 * Forwards each interface callback to a handler on the target object; where one interface has
 * several handlers, kind selects which one is used.
 */
public final class MultiInterfaceAdapter
    implements Continuation,
        ByteUtils.ByteSupplier,
        Supplier,
        LZ77Compressor.Callback,
        IOFunction,
        AccessibilityViewCommand,
        SuccessContinuation,
        CanvasCompat.CanvasOperation,
        FillStyle,
        ParagraphPropertyFetcher.ParaPropFetcher,
        Transformer,
        SXSSFWorkbook.ISheetInjector,
        XSSFPivotTable.PivotTableReferenceConfigurator,
        SignatureLine.AddPictureData,
        Interpolator,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        AnimatableView.Listener,
        RecordAggregate.RecordVisitor {
  /**
   * Held as Object, so one instance can only serve the callbacks whose cast matches its runtime
   * type.
   */
  public final Object target;
  /**
   * Only the switching callbacks read this. The values 0, 1, 2, 6, 7, 11, 13, 16, 18 and 19 pick
   * named branches, and any other value falls to a default.
   */
  public final int kind;

  /**
   * Performs no validation, so a target of the wrong type is only detected when a callback runs.
   */
  public MultiInterfaceAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Target must be an XWPFParagraph. The bytes and picture type pass through unchanged, and
   * InvalidFormatException propagates to the caller.
   */
  @Override
  public String addPictureData(byte[] bytes, PictureType pictureType)
      throws InvalidFormatException {
    return XWPFSignatureLine.a((XWPFParagraph) target, bytes, pictureType);
  }

  /**
   * Asks the XSLFSimpleShape target for its fill paint on every call, and nothing is cached.
   */
  @Override
  public PaintStyle getPaint() {
    return ((XSLFSimpleShape) target).getFillPaint();
  }

  /**
   * Kind 18 needs a Name target, kind 19 needs a Table, and any other kind needs an AreaReference.
   * For example, kind 19 with a Name target throws ClassCastException before XSSFSheet.e runs.
   */
  @Override
  public void configureReference(CTWorksheetSource ctWorksheetSource) {
    switch (kind) {
      case 18:
        XSSFSheet.c((Name) target, ctWorksheetSource);
        break;

      case 19:
        XSSFSheet.e((Table) target, ctWorksheetSource);
        break;

      default:
        XSSFSheet.a((AreaReference) target, ctWorksheetSource);
        break;
    }
  }

  /**
   * Target must be a SearchBar, and the enabled flag is passed on unchanged.
   */
  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    SearchBar.a((SearchBar) target, enabled);
  }

  /**
   * Each end notice from the animatable view starts the target Animator.
   */
  @Override
  public void onAnimationEnd() {
    ((Animator) target).start();
  }

  /**
   * The target here is a String, handed to Transition.d together with the input fraction. Kind is
   * ignored.
   */
  @Override
  public float getInterpolation(float input) {
    return Transition.d((String) target, input);
  }

  /**
   * Kind 11 expects a MaskableFrameLayout target, and any other kind expects a NavigationView.
   */
  @Override
  public void run(Canvas canvas) {
    switch (kind) {
      case 11:
        MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
        break;

      default:
        NavigationView.a((NavigationView) target, canvas);
        break;
    }
  }

  /**
   * Returns the handler's boolean unchanged, with the view and arguments forwarded from the
   * caller.
   */
  @Override
  public boolean perform(View view, CommandArguments arguments) {
    return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
  }

  /**
   * Target is a raw List that collects each visited record in visit order, with duplicates kept.
   */
  @Override
  public void visitRecord(Record r) {
    ((List) target).add(r);
  }

  /**
   * Kind 16 expects a DeferredSXSSFSheet and other kinds expect an SXSSFSheet. The stream is not
   * closed here, and IOException propagates.
   */
  @Override
  public void writeSheetData(OutputStream fos) throws IOException {
    switch (kind) {
      case 16:
        DeferredSXSSFWorkbook.b((DeferredSXSSFSheet) target, fos);
        break;

      default:
        SXSSFWorkbook.a((SXSSFSheet) target, fos);
        break;
    }
  }

  /**
   * Kind 13 expects an XSLFTextParagraph target, and any other kind treats the target as a
   * Function.
   */
  @Override
  public void fetch(CTTextParagraphProperties props, Consumer consumer) {
    switch (kind) {
      case 13:
        XSLFTextParagraph.w((XSLFTextParagraph) target, props, consumer);
        break;

      default:
        XSLFTextParagraph.m((Function) target, props, consumer);
        break;
    }
  }

  /**
   * The success value is cast to ConfigContainer and paired with the FetchResponse target.
   */
  @Override
  public Task then(Object o) {
    return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) o);
  }

  /**
   * Kind 1 reads one byte from an AbstractLZ77CompressorInputStream target, and any other kind
   * needs a FramedSnappyCompressorInputStream.
   */
  @Override
  public int getAsByte() throws IOException {
    switch (kind) {
      case 1:
        return ((AbstractLZ77CompressorInputStream) target).readOneByte();

      default:
        return FramedSnappyCompressorInputStream.a((FramedSnappyCompressorInputStream) target);
    }
  }

  /**
   * Each block produced by the LZ77 compressor goes to the SnappyCompressorOutputStream target.
   */
  @Override
  public void accept(LZ77Compressor.Block block) throws IOException {
    SnappyCompressorOutputStream.a((SnappyCompressorOutputStream) target, block);
  }

  /**
   * Kind 0 expects a Transaction and kind 6 a Datastore. Any other kind treats the target itself
   * as a Task, paired with the completed task.
   */
  @Override
  public Object then(Task task) throws Exception {
    switch (kind) {
      case 0:
        return Transaction.a((Transaction) target, task);

      case 6:
        return Datastore.a((Datastore) target, task);

      default:
        return FirebaseRemoteConfig.d((Task) target, task);
    }
  }

  /**
   * Kind 2 expects an IndexBackfiller target, and any other kind expects a LocalStore.
   */
  @Override
  public Object get() {
    switch (kind) {
      case 2:
        return IndexBackfiller.a((IndexBackfiller) target);

      default:
        return LocalStore.k((LocalStore) target);
    }
  }

  /**
   * Kind 7 pairs an UnsynchronizedByteArrayOutputStream target with a ThresholdingOutputStream
   * argument. Other kinds pair an EventGDTLogger with a SessionEvent.
   */
  @Override
  public Object apply(Object o) {
    switch (kind) {
      case 7:
        return IOUtils.a((UnsynchronizedByteArrayOutputStream) target, (ThresholdingOutputStream) o);

      default:
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) o);
    }
  }
}
