/*
 * Immutable description of a text node that holds the styled content, style, resolver, item
 * limits, inline spans, callbacks and state objects. create builds a new ContentMenu from these
 * values. update pushes the same values into an existing ContentMenu through attachTo. equals and
 * hashCode cover all thirteen fields.
 */
package o;

import java.util.List;

import kotlin.Unit;

public final class RowContentState extends NodeElement {
   private final StyledText content;
   private final StyleSpec style;
   private final Resolvers.Resolver resolver;
   private final Block<TextResult, Unit> onResult;
   private final int mode;
   private final boolean enabled;
   private final int maxItems;
   private final int minItems;
   private final List<StyledText.Span<InlineSlot>> spans;
   private final Block<List<Area>, Unit> onSpanAreas;
   private final StateController controller;
   private final ValueSource valueSource;
   private final ChangeListener listener;

   /**
    * The callback parameters have wildcard types and are narrowed by unchecked casts, so the
    * fields can be stored and passed on with exact type arguments; the callback objects themselves
    * are assigned as given.
    */
   private RowContentState(StyledText content, StyleSpec style, Resolvers.Resolver resolver, Block<? super TextResult, Unit> onResult, int mode, boolean enabled, int maxItems, int minItems, List<StyledText.Span<InlineSlot>> spans, Block<? super List<Area>, Unit> onSpanAreas, StateController controller, ValueSource valueSource, ChangeListener listener) {
      this.content = content;
      this.style = style;
      this.resolver = resolver;
      this.onResult = (Block<TextResult, Unit>)onResult;
      this.mode = mode;
      this.enabled = enabled;
      this.maxItems = maxItems;
      this.minItems = minItems;
      this.spans = spans;
      this.onSpanAreas = (Block<List<Area>, Unit>)(Block)onSpanAreas;
      this.controller = controller;
      this.valueSource = valueSource;
      this.listener = listener;
   }

   /**
    * Public constructor that forwards every argument to the private one; the trailing byte is
    * ignored.
    */
   public RowContentState(StyledText content, StyleSpec style, Resolvers.Resolver resolver, Block onResult, int mode, boolean enabled, int maxItems, int minItems, List spans, Block onSpanAreas, StateController controller, ValueSource valueSource, ChangeListener listener, byte marker) {
      this(content, style, resolver, onResult, mode, enabled, maxItems, minItems, spans, onSpanAreas, controller, valueSource, listener);
   }

   @Override
   public ElementStates.ActionState create() {
      // ContentMenu must be an ActionState, because the result of toMenu is returned as one.
      return (ElementStates.ActionState)this.toMenu();
   }

   @Override
   public void update(ElementStates.ActionState state) {
      // The state handed in must be a ContentMenu, or the cast throws ClassCastException.
      this.attachMenu((ContentMenu)state);
   }

   private ContentMenu toMenu() {
      StyledText content = this.content;
      StyleSpec style = this.style;
      Resolvers.Resolver resolver = this.resolver;
      Block<TextResult, Unit> onResult = this.onResult;
      int mode = this.mode;
      boolean enabled = this.enabled;
      int maxItems = this.maxItems;
      int minItems = this.minItems;
      List<StyledText.Span<InlineSlot>> spans = this.spans;
      Block<List<Area>, Unit> onSpanAreas = this.onSpanAreas;
      StateController controller = this.controller;
      ValueSource valueSource = this.valueSource;
      ChangeListener listener = this.listener;
      // Arguments follow the ContentMenu constructor's order, which matches the field order.
      return new ContentMenu(content, style, resolver, onResult, mode, enabled, maxItems, minItems, spans, onSpanAreas, controller, valueSource, listener);
   }

   private void attachMenu(ContentMenu menu) {
      StyledText content = this.content;
      StyleSpec style = this.style;
      Resolvers.Resolver resolver = this.resolver;
      Block<TextResult, Unit> onResult = this.onResult;
      int mode = this.mode;
      boolean enabled = this.enabled;
      int maxItems = this.maxItems;
      int minItems = this.minItems;
      List<StyledText.Span<InlineSlot>> spans = this.spans;
      Block<List<Area>, Unit> onSpanAreas = this.onSpanAreas;
      StateController controller = this.controller;
      ValueSource valueSource = this.valueSource;
      ChangeListener listener = this.listener;
      // attachTo takes its arguments in a different order from the ContentMenu constructor: spans
      // come before the item limits, and minItems comes before maxItems. Any edit must follow each
      // signature separately.
      menu.attachTo(content, style, spans, minItems, maxItems, enabled, resolver, mode, onResult, onSpanAreas, controller, valueSource, listener);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RowContentState)) {
         return false;
      } else {
         RowContentState state = (RowContentState)other;
         // Reference fields use Checks.areEqual, mode goes through ModeValues, and primitives are
         // compared by value. The two callbacks are compared by identity, so distinct callback
         // objects make two states unequal even if they behave the same.
         if(!Checks.areEqual(this.valueSource, state.valueSource)) {
            return false;
         } else if(!Checks.areEqual(this.content, state.content)) {
            return false;
         } else if(!Checks.areEqual(this.style, state.style)) {
            return false;
         } else if(!Checks.areEqual(this.spans, state.spans)) {
            return false;
         } else if(!Checks.areEqual(this.resolver, state.resolver)) {
            return false;
         } else if(!Checks.areEqual(this.listener, state.listener)) {
            return false;
         } else if(this.onResult != state.onResult) {
            return false;
         } else if(!ModeValues.areEqual(this.mode, state.mode)) {
            return false;
         } else if(this.enabled != state.enabled) {
            return false;
         } else if(this.maxItems != state.maxItems) {
            return false;
         } else if(this.minItems != state.minItems) {
            return false;
         } else if(this.onSpanAreas != state.onSpanAreas) {
            return false;
         } else if(!Checks.areEqual(this.controller, state.controller)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // content, style and resolver are dereferenced without a null check, so they must be
      // non-null here; the other reference fields hash to 0 when null.
      int contentHash = this.content.hashCode();
      int styleHash = this.style.hashCode();
      int resolverHash = this.resolver.hashCode();
      int onResultHash;
      if(this.onResult != null) {
         onResultHash = this.onResult.hashCode();
      } else {
         onResultHash = 0;
      }

      int modeHash = ModeValues.hash(this.mode);
      int enabledHash = Boolean.hashCode(this.enabled);
      int maxItems = this.maxItems;
      int minItems = this.minItems;
      int spansHash;
      if(this.spans != null) {
         spansHash = this.spans.hashCode();
      } else {
         spansHash = 0;
      }

      int onSpanAreasHash;
      if(this.onSpanAreas != null) {
         onSpanAreasHash = this.onSpanAreas.hashCode();
      } else {
         onSpanAreasHash = 0;
      }

      int controllerHash;
      if(this.controller != null) {
         controllerHash = this.controller.hashCode();
      } else {
         controllerHash = 0;
      }

      int listenerHash;
      if(this.listener != null) {
         listenerHash = this.listener.hashCode();
      } else {
         listenerHash = 0;
      }

      int valueSourceHash;
      if(this.valueSource != null) {
         valueSourceHash = this.valueSource.hashCode();
      } else {
         valueSourceHash = 0;
      }

      // Folds the same thirteen fields that equals compares, multiplying by 31 at each step, with
      // maxItems and minItems added as raw ints. Callbacks that are equal by identity share a
      // hashCode, so the hash stays consistent with equals.
      return (((((((((((contentHash * 31 + styleHash) * 31 + resolverHash) * 31 + onResultHash) * 31 + modeHash) * 31 + enabledHash) * 31 + maxItems) * 31 + minItems) * 31 + spansHash) * 31 + onSpanAreasHash) * 31 + controllerHash) * 31 + listenerHash) * 31 + valueSourceHash;
   }
}
