/*
 * Stores a long value as a chain of snapshot records, so each snapshot reads and writes its own
 * version. Reads resolve the visible record through Snapshots.readRecord; writes fetch a writable
 * record under the global snapshot lock and then report the change with notifyWrite. When two
 * versions conflict, merge keeps a result only if both hold the same number.
 */
package app;

import kotlin.Unit;

public class MutableLongState extends StateObjectBase implements MutableLongValue, SnapshotMutableState<Long> {
    /**
     * Head of the record chain; every lookup starts here.
     */
    private LongStateRecord head;

    public MutableLongState(long value) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        LongStateRecord longStateRecord = new LongStateRecord(snapshot.getId(), value);
        // Inside a non-root snapshot, a second record with id 1 and the same value is chained
        // behind the head record.
        if (!(snapshot instanceof RootSnapshot)) {
            longStateRecord.setNext(new LongStateRecord(1L, value));
        }
        this.head = longStateRecord;
    }

    @Override // app.SnapshotMutableState
    public final StateRecord getDrawable() {
        return this.head;
    }

    @Override
    public final long getValue() {
        StateObject stateObject = (StateObject) this;
        StateRecord stateRecord = this.head;
        LongStateRecord longStateRecord = (LongStateRecord) Snapshots.readRecord(stateRecord, stateObject);
        return longStateRecord.getValue();
    }

    @Override
    public final void applyLongValue(long value) {
        Snapshot snapshot;
        LongStateRecord longStateRecord = this.head;
        LongStateRecord currentRecord = (LongStateRecord) Snapshots.currentRecord(longStateRecord);
        // Equal values are skipped: setting 5 over 5 takes no lock and notifies nothing, while
        // setting 7 over 5 writes 7 to a writable record and notifies once.
        if (currentRecord.getValue() != value) {
            StateRecord headRecord = this.head;
            StateObject stateObject = (StateObject) this;
            StateRecord candidate = currentRecord;
            Object lock = Snapshots.lock();
            synchronized (lock) {
                Snapshot.Companion companion = Snapshot.Companion;
                snapshot = Snapshot.Companion.getCurrent();
                LongStateRecord writableRecord = (LongStateRecord) Snapshots.writableRecord(headRecord, stateObject, snapshot, candidate);
                writableRecord.setValue(value);
                Unit unit = Unit.INSTANCE;
            }
            // Runs after the synchronized block, so the write notification happens without holding
            // the lock.
            Snapshots.notifyWrite(snapshot, stateObject);
        }
    }

    @Override // app.SnapshotMutableState
    public final MutationPolicy<Long> getPolicy() {
        return MutationPolicies.defaultPolicy();
    }

    @Override // app.SnapshotMutableState
    public final void setDrawable(StateRecord stateRecord) {
        NullChecks.checkNotNull(stateRecord, "");
        this.head = (LongStateRecord) stateRecord;
    }

    @Override // app.SnapshotMutableState
    public final StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        NullChecks.checkNotNull(current, "");
        LongStateRecord longStateRecord = (LongStateRecord) current;
        NullChecks.checkNotNull(applied, "");
        LongStateRecord longStateRecord2 = (LongStateRecord) applied;
        // Values 3 and 3 merge to the current record; 3 and 4 return null, meaning no merged
        // record.
        return longStateRecord.getValue() == longStateRecord2.getValue() ? current : null;
    }

    @Override // java.lang.Object
    public String toString() {
        LongStateRecord longStateRecord = this.head;
        return "MutableLongState(value=" + ((LongStateRecord) Snapshots.currentRecord(longStateRecord)).getValue() + ")@" + hashCode();
    }

    /**
     * One version of the value, tagged with the snapshot id passed to StateRecord.
     */
    static final class LongStateRecord extends StateRecord {
        private long value;

        public LongStateRecord(long snapshotId, long value) {
            super(snapshotId);
            this.value = value;
        }

        public final void setValue(long value) {
            this.value = value;
        }

        public final long getValue() {
            return this.value;
        }

        /**
         * Copies only the value; the argument must be a non-null LongStateRecord.
         */
        @Override // app.StateRecord
        public final void assign(StateRecord stateRecord) {
            NullChecks.checkNotNull(stateRecord, "");
            this.value = ((LongStateRecord) stateRecord).value;
        }

        @Override // app.StateRecord
        public final StateRecord newRecord() {
            // Copies this value into a record tagged with the current snapshot's id.
            return create(Snapshots.currentSnapshot().getId());
        }

        @Override // app.StateRecord
        public final StateRecord create(long snapshotId) {
            return new LongStateRecord(snapshotId, this.value);
        }
    }
}
