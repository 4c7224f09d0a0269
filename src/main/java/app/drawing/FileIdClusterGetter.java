/*
 * Supplier over one file id cluster of an EscherDggRecord: tag 0 reads getDrawingGroupId and any
 * other tag reads getNumShapeIdsUsed, both autoboxed.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherDggRecord;

public final class FileIdClusterGetter implements Supplier {
    public final int tag;
    public final EscherDggRecord.FileIdCluster cluster;
    public FileIdClusterGetter(final EscherDggRecord.FileIdCluster cluster, int tag) {
        this.tag = tag;
        this.cluster = cluster;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return cluster.getDrawingGroupId();
            default:
                return cluster.getNumShapeIdsUsed();
        }
    }
}
