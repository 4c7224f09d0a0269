/*
 * Static helpers that register toolbar properties with an Android layout-inspection
 * PropertyMapper, one property per method, plus a helper that records styled attribute data on a
 * RecyclerView. Each map method pairs a fixed property name with the caller's attribute id and
 * returns the integer id the mapper assigns. The caller keeps that id to report the value later
 * through a PropertyReader. The mapping call decides how the inspector treats the value: mapObject
 * for object values such as titles and icons, mapInt for integer insets, padding and margins, and
 * mapResourceId for the theme.
 */
package toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarPropertyMapper {
    /**
     * The PropertyMapper throws PropertyConflictException if this name was already mapped with
     * another type, so each name should keep the one mapping method used here.
     */
    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("collapseContentDescription", attributeId);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("collapseIcon", attributeId);
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEnd", attributeId);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEndWithActions", attributeId);
    }

    /**
     * Left and right insets are mapped separately from start and end, so all four appear as
     * distinct properties.
     */
    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetLeft", attributeId);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetRight", attributeId);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStart", attributeId);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", attributeId);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("iconPadding", attributeId);
    }

    public static int mapLogo(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("logo", attributeId);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("logoDescription", attributeId);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("menu", attributeId);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("navigationContentDescription", attributeId);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("navigationIcon", attributeId);
    }

    /**
     * Uses mapResourceId rather than mapInt, so the inspector reads the value as a resource
     * reference.
     */
    public static int mapPopupTheme(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapResourceId("popupTheme", attributeId);
    }

    /**
     * Title and subtitle use mapObject because their values are not plain integers.
     */
    public static int mapSubtitle(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("subtitle", attributeId);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("title", attributeId);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginBottom", attributeId);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginEnd", attributeId);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginStart", attributeId);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("titleMarginTop", attributeId);
    }

    public static void saveAttributeData(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        // Forwards to the View method with defStyleRes fixed at 0, so no default style resource is
        // recorded alongside defStyleAttr.
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }
}
