/*
 * Maps WindowInsetsCompat type ints to SlotOp values and copies a snapshot's insets and rectangles
 * into an InsetsWriter. The static block fills the type table and a fixed slot order. write walks
 * that order and turns packed 16-bit insets into box edges measured against the writer's right and
 * bottom limits. It then copies each rectangle's edges into the box at the same index.
 */
package o;

import android.graphics.Rect;

import java.util.List;

public final class InsetsTypes {
   /**
    * Eight type-to-slot entries, one per WindowInsetsCompat type added in the static block.
    */
   private static final TypeTable<SlotOp> typeTable;
   /**
    * Nine slots, adding untyped to the eight table entries; write visits them in this order.
    */
   private static final SlotOp[] slots;

   public static final TypeTable getTypeTable() {
      return typeTable;
   }

   public static final void write(InsetsWriter writer, InsetsSnapshot snapshot) {
      long state = writer.state().bits();
      ValueMap<Object, SlotPadding> map = snapshot.slots().map();
      // The state long carries the right limit in its high 32 bits and the bottom limit in its low
      // 32 bits.
      int right = (int)(state >> 32);
      int bottom = (int)state;

      for (SlotOp slot : slots) {
         Object value = map.get(slot);
         AccessChecks.check(value);
         SlotPadding entry = (SlotPadding)value;
         writeInsets(writer, slot.primary(), entry.primaryBits(), right, bottom);
         // Dual boxes go between the primary and secondary writes, and only when the entry reports
         // hasDual.
         if (entry.hasDual()) {
            writeInsets(writer, entry.dualBox1(), entry.getDualBits1(), right, bottom);
            writeInsets(writer, entry.dualBox2(), entry.getDualBits2(), right, bottom);
         }
         writeInsets(writer, slot.secondary(), entry.secondaryBits(), right, bottom);
      }
      ElementList rects = snapshot.rects();
      // With no rectangles, the boxes list is never read.
      if (rects.size == 0) {
         return;
      }
      List<InsetsBox> boxes = snapshot.boxes();
      Object[] content = rects.content;
      int size = rects.size;

      int index = 0;
      // Boxes and rects are paired by index, so boxes needs at least rects.size elements or
      // List.get throws.
      while (index < size) {
         ActionMenuViewMenuBuilderCallback holder = (ActionMenuViewMenuBuilderCallback)content[index];
         InsetsBox box = boxes.get(index);
         Rect rect = (Rect)holder.asBinder();

         writer.put((InsetsValue)box.left(), rect.left);
         writer.put((InsetsValue)box.top(), rect.top);
         writer.put((InsetsValue)box.right(), rect.right);
         writer.put((InsetsValue)box.bottom(), rect.bottom);

         index++;
      }
   }

   // bits holds left, top, right and bottom insets as 16-bit lanes, highest first
   private static final void writeInsets(InsetsWriter writer, InsetsBox box, long bits, int right, int bottom) {
      // Nothing is written when the packed value overlaps InsetsConstants.none(). Each lane is
      // unsigned, from 0 to 65535.
      if (!PackedInsets.overlaps(bits, InsetsConstants.none())) {
         writer.put((InsetsValue)box.left(), (int)(bits >>> 48 & 0xFFFF));
         writer.put((InsetsValue)box.top(), (int)(bits >>> 32 & 0xFFFF));
         // Right and bottom are written as distances from the far edges. Example: limits 1080 and
         // 2400 with lanes 0, 63, 0 and 126 give left 0, top 63, right 1080 and bottom 2274.
         writer.put((InsetsValue)box.right(), right - (int)(bits >>> 16 & 0xFFFF));
         writer.put((InsetsValue)box.bottom(), bottom - (int)(bits & 0xFFFF));
      }
   }

   static {
      InsetsTypeTable table = new InsetsTypeTable<>(8);
      int type = androidx.core.view.WindowInsetsCompat.Type.statusBars();
      SlotOp slot = SlotOp.Companion.statusBars();
      // insertIndex gives the slot, and the key and value arrays are then written directly at it.
      int index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.navigationBars();
      slot = SlotOp.Companion.navigationBars();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.captionBar();
      slot = SlotOp.Companion.captionBar();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.ime();
      slot = SlotOp.Companion.ime();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.systemGestures();
      slot = SlotOp.Companion.systemGestures();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.mandatorySystemGestures();
      slot = SlotOp.Companion.mandatorySystemGestures();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.tappableElement();
      slot = SlotOp.Companion.tappableElement();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      type = androidx.core.view.WindowInsetsCompat.Type.displayCutout();
      slot = SlotOp.Companion.displayCutout();
      index = table.insertIndex(type);
      table.keys[index] = type;
      table.values[index] = slot;

      typeTable = (TypeTable)table;
      // This order differs from the table's order, and untyped has no type key in the table.
      slots = new SlotOp[]{SlotOp.Companion.statusBars(), SlotOp.Companion.navigationBars(), SlotOp.Companion.captionBar(), SlotOp.Companion.tappableElement(), SlotOp.Companion.systemGestures(), SlotOp.Companion.mandatorySystemGestures(), SlotOp.Companion.ime(), SlotOp.Companion.untyped(), SlotOp.Companion.displayCutout()};
   }
}
