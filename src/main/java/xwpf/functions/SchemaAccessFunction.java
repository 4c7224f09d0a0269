/*
 * Packs many small mappings over schema, spreadsheet, file and word-processing types into a single
 * Function, each applied by casting the argument to the type its kind expects. It keeps no state
 * besides the selector, so one instance can be reused; cases such as list or set to stream, map to
 * entry set and entry to key or value fit steps of a stream pipeline.
 */
package xwpf.functions;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.xml.namespace.QName;

import org.apache.poi.hssf.eventusermodel.HSSFRequest;
import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaLocalAttribute;
import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.schema.SchemaDependencies;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.Group;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class SchemaAccessFunction implements Function {
    // Selects which mapping is applied to the argument.
    public final int kind;

    public SchemaAccessFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument is cast without checks, so passing a type that does not match the kind
        // throws ClassCastException; kinds beyond 28 or below 0 all reach the simple-value
        // default.
        switch (kind) {
            case 0:
                return ((CTTblCellMar) obj).getTop();
            // Unlike kind 0, this adds a new top margin element to the bean, so applying it
            // changes the document.
            case 1:
                return ((CTTblCellMar) obj).addNewTop();
            case 2:
                return HSSFRequest.a((Short) obj);
            case 3:
                return ((Path) obj).toAbsolutePath();
            case 4:
                return ((File) obj).toPath();
            // Kinds 5 to 10 resolve a reference to its schema component by calling get on the
            // matching Ref type.
            case 5:
                return ((SchemaType.Ref) obj).get();
            case 6:
                return ((SchemaModelGroup.Ref) obj).get();
            case 7:
                return ((SchemaAttributeGroup.Ref) obj).get();
            case 8:
                return ((SchemaIdentityConstraint.Ref) obj).get();
            case 9:
                return ((SchemaGlobalAttribute.Ref) obj).get();
            case 10:
                return ((SchemaGlobalElement.Ref) obj).get();
            case 11:
                return SchemaDependencies.b((String) obj);
            case 12:
                return ((List) obj).stream();
            // Kinds 13, 18 and 19 differ only in which part of the map entry they read and the
            // type they cast it to.
            case 13:
                return (String) ((Map.Entry) obj).getKey();
            case 14:
                return SchemaDependencies.a((String) obj);
            case 15:
                return ((SchemaComponent) obj).getName();
            case 16:
                return ((Map) obj).entrySet();
            case 17:
                return ((Set) obj).stream();
            case 18:
                return (QName) ((Map.Entry) obj).getKey();
            case 19:
                return (SchemaComponent.Ref) ((Map.Entry) obj).getValue();
            case 20:
                return ((SchemaComponent) obj).getComponentRef();
            case 21:
                return SchemaTypeSystemImpl.c((SchemaComponent.Ref) obj);
            case 22:
                return SchemaTypeSystemImpl.p((List) obj);
            case 23:
                return SchemaTypeSystemImpl.j((List) obj);
            // The supplier's result is cast to a schema group, so the supplier must produce one.
            case 24:
                return (Group) ((Supplier) obj).get();
            case 25:
                return ((SchemaLocalAttribute) obj).getName();
            case 26:
                return ((SchemaProperty) obj).getName();
            case 27:
                return ((SchemaProperty) obj).getType();
            case 28:
                return ((SchemaType) obj).getRef();
            default:
                return ((SimpleValue) obj).getStringValue();
        }
    }
}
