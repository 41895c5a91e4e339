/*
 * Two shared strategies read, replace and freeze a List field kept at a raw offset inside a
 * message object, accessing it through MemoryAccess. getList returns a list that can be appended
 * to, first writing a new or copied list back when the stored one cannot take additions.
 * makeImmutable freezes the stored list, and copyList merges a second message's list into the
 * first. The unmodifiable strategy accepts plain, lazy text and primitive proto lists, while the
 * array-list strategy assumes every stored list is a ProtoList.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class ListFieldStrategy {
    private static final ListFieldStrategy unmodifiableStrategy = new UnmodifiableListStrategy((byte) 0);
    private static final ListFieldStrategy arrayListStrategy = new ArrayListStrategy((byte) 0);

    ListFieldStrategy(byte ignored) {
        this();
    }

    private ListFieldStrategy() {
    }

    static ListFieldStrategy getUnmodifiableStrategy() {
        return unmodifiableStrategy;
    }

    static ListFieldStrategy getArrayListStrategy() {
        return arrayListStrategy;
    }

    abstract <L> List<L> getList(Object message, long offset);

    abstract <L> void copyList(Object destination, Object source, long offset);

    abstract void makeImmutable(Object message, long offset);

    static final class UnmodifiableListStrategy extends ListFieldStrategy {
        /**
         * This is the class that Collections.unmodifiableList produces for an empty list; it is
         * used to spot lists already wrapped that way or by a subclass.
         */
        private static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

        private UnmodifiableListStrategy() {
            super((byte) 0);
        }

        UnmodifiableListStrategy(byte ignored) {
            this();
        }

        @Override
        final <L> List<L> getList(Object message, long offset) {
            return growList(message, offset, 10);
        }

        @Override
        final void makeImmutable(Object message, long offset) {
            // Modifiable primitive proto lists are made immutable in place, so nothing is written
            // back; other lists are swapped for a read-only view stored at the same offset.
            List list;
            List target = (List) MemoryAccess.getObject(message, offset);
            if (target instanceof LazyTextList) {
                list = (List) ((LazyTextList) target).unmodifiableView();
            } else if (unmodifiableListClass.isAssignableFrom(target.getClass())) {
                return;
            } else {
                if ((target instanceof PrimitiveCollection) && (target instanceof ProtoSupport.ProtoList)) {
                    if (!((ProtoSupport.ProtoList) target).isModifiable()) {
                        return;
                    }
                    ProtoSupport.ProtoList protobufList = (ProtoSupport.ProtoList) target;
                    protobufList.makeImmutable();
                    return;
                }
                list = Collections.unmodifiableList(target);
            }
            MemoryAccess.putObject(message, offset, (Object) list);
        }

        private static <L> List<L> growList(Object message, long offset, int additionalCapacity) {
            List list;
            List current = (List) MemoryAccess.getObject(message, offset);
            // An empty list is always replaced by a fresh one of matching kind with
            // additionalCapacity room, even if it was modifiable.
            if (current.isEmpty()) {
                if (current instanceof LazyTextList) {
                    list = new LazyTextArrayList(additionalCapacity);
                } else if ((current instanceof PrimitiveCollection) && (current instanceof ProtoSupport.ProtoList)) {
                    list = ((ProtoSupport.ProtoList) current).mutableCopyWithCapacity(additionalCapacity);
                } else {
                    list = new ArrayList(additionalCapacity);
                }
                MemoryAccess.putObject(message, offset, (Object) list);
                return list;
            } else if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
                ArrayList<L> newList = new ArrayList<>(current.size() + additionalCapacity);
                newList.addAll(current);
                MemoryAccess.putObject(message, offset, (Object) newList);
                return newList;
            } else if (current instanceof ReadOnlyLazyTextList) {
                LazyTextArrayList lazyList = new LazyTextArrayList(current.size() + additionalCapacity);
                lazyList.addAll((ReadOnlyLazyTextList) current);
                MemoryAccess.putObject(message, offset, (Object) lazyList);
                return (List<L>) lazyList;
            } else if (!(current instanceof PrimitiveCollection) || !(current instanceof ProtoSupport.ProtoList) || ((ProtoSupport.ProtoList) current).isModifiable()) {
                return current;
            } else {
                ProtoSupport.ProtoList protobufList = (ProtoSupport.ProtoList) current;
                ProtoSupport.ProtoList protobufList2 = protobufList.mutableCopyWithCapacity(current.size() + additionalCapacity);
                MemoryAccess.putObject(message, offset, (Object) protobufList2);
                return protobufList2;
            }
        }

        @Override
        final <E> void copyList(Object message, Object message2, long offset) {
            List lazyStringArrayList;
            // message is the destination and message2 the source; growing the destination by the
            // source size leaves room to append in one step.
            List initialList = (List) MemoryAccess.getObject(message2, offset);
            List growList = growList(message, offset, initialList.size());
            int growSize = growList.size();
            int initialSize = initialList.size();
            if (growSize > 0 && initialSize > 0) {
                growList.addAll(initialList);
            }
            // An empty destination ends up holding the source list object itself, so both messages
            // then share it. E.g. destination [] with source [b] stores the source list, while [a]
            // with [b, c] becomes [a, b, c].
            if (growSize > 0) {
                lazyStringArrayList = growList;
            } else {
                lazyStringArrayList = initialList;
            }
            MemoryAccess.putObject(message, offset, (Object) lazyStringArrayList);
        }
    }

    static final class ArrayListStrategy extends ListFieldStrategy {
        private ArrayListStrategy() {
            super((byte) 0);
        }

        ArrayListStrategy(byte ignored) {
            this();
        }

        @Override
        final <L> List<L> getList(Object message, long offset) {
            ProtoSupport.ProtoList arrayList = (ProtoSupport.ProtoList) MemoryAccess.getObject(message, offset);
            if (arrayList.isModifiable()) {
                return arrayList;
            }
            int size = arrayList.size();
            // A frozen list is copied with room for 10 when empty, otherwise twice its size (e.g.
            // 4 elements give capacity 8), and the copy replaces the stored list.
            int capacity = size == 0 ? 10 : size << 1;
            ProtoSupport.ProtoList newList = arrayList.mutableCopyWithCapacity(capacity);
            MemoryAccess.putObject(message, offset, (Object) newList);
            return newList;
        }

        @Override
        final void makeImmutable(Object message, long offset) {
            ((ProtoSupport.ProtoList) MemoryAccess.getObject(message, offset)).makeImmutable();
        }

        @Override
        final <E> void copyList(Object message, Object message2, long offset) {
            ProtoSupport.ProtoList source = (ProtoSupport.ProtoList) MemoryAccess.getObject(message2, offset);
            ProtoSupport.ProtoList targetList = (ProtoSupport.ProtoList) MemoryAccess.getObject(message, offset);
            int size = targetList.size();
            int sourceSize = source.size();
            if (size > 0 && sourceSize > 0) {
                // Only a frozen target is copied, sized to hold both lists; e.g. 3 plus 2 gives
                // capacity 5.
                if (!targetList.isModifiable()) {
                    targetList = targetList.mutableCopyWithCapacity(size + sourceSize);
                }
                targetList.addAll(source);
            }
            // As in the other strategy, an empty target takes the source list object itself rather
            // than a copy.
            if (size > 0) {
                source = targetList;
            }
            MemoryAccess.putObject(message, offset, (Object) source);
        }
    }
}
