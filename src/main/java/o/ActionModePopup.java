/*
 * Lays out a popup: a full-width container of a given size whose whole area is clickable and
 * forwards clicks to a callback, with a rounded, elevated surface placed inside it that holds
 * caller content. positionPopup takes pixel measurements, converts them to dp through the current
 * density and passes them to a content lambda shown in a popup layer. showPopup builds the node
 * tree, and runAction only runs the content. Each instance keeps an Android context and an
 * optional PopupWindow that dismiss closes and forgets.
 */
package o;

import android.content.Context;
import android.widget.PopupWindow;

import kotlin.Unit;

public final class ActionModePopup {
    private static final float GAP_DP = 8.0f;
    /**
     * Pixel value converted once from 16 dp at class load and used as padding around the popup
     * surface.
     */
    private static final float SHADOW_PADDING;
    private static final float SHADOW_PADDING_DP = 16.0f;
    private static final float WINDOW_ELEVATION_DP = 16.0f;
    public static final Marker Companion = new Marker((byte) 0);
    public final Context context;
    /**
     * Null until a window is assigned; dismiss resets it to null.
     */
    public PopupWindow popupWindow;

    static {
        float padding = DpUnits.toPx(16.0f);
        SHADOW_PADDING = padding;
    }

    public ActionModePopup(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "");
        this.context = context;
    }

    public static final class Marker {
        private Marker() {
        }

        public /* synthetic */ Marker(byte b) {
            this();
        }
    }

    public static Unit positionPopup(int sizePx, int offsetPx, BookListUiConfig bookListUiConfig, BinaryBlock content, UiComposer composer, int flags) {
        // The first argument is false only when the two low flag bits equal 2 (flags 2 or 6, for
        // example), and the lowest bit is passed as the second. When shouldExecute refuses, the
        // group is skipped instead.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The density from the composition locals turns both pixel inputs into dp before they
            // reach the popup content.
            Flow flow = (Flow) composer.consume((LocalKey) Function.densityKey());
            float size = flow.toDp(sizePx);
            float offset = flow.toDp(offsetPx);
            PopupLayer.show(false, (BinaryBlock) ComposableLambdas.remember(-1062825034, new PopupContentLambda(size, bookListUiConfig, offset, content), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit showPopup(float size, BookListUiConfig bookListUiConfig, float offset, BinaryBlock content, UiComposer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            UiModifier sizedModifier = SizeModifiers.withSize(SizeModifiers.fillWidth((UiModifier) UiModifier.Companion), size);
            Alignments.Companion alignmentCompanion = Alignments.Companion;
            LayoutPolicy layoutPolicy = MeasurePolicies.forBox(Alignments.Companion.defaultAlignment(), false);
            int keyHash = Long.hashCode(CompositionKeys.currentKeyHash(composer));
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, sizedModifier);
            UiNode.Companion nodeCompanion = UiNode.Companion;
            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
            // Only a UiApplier can hold this node, so any other applier is reported through
            // CompositionKeys.invalidApplier before the node starts.
            if (!(composer.getApplier() instanceof UiApplier)) {
                CompositionKeys.invalidApplier();
            }
            composer.startReusableNode();
            // The first insertion creates the node, and later passes reuse it; in both cases its
            // properties are then written through the updater.
            if (composer.isInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiComposer updater = NodeUpdater.of(composer);
            UiNode.Companion nodeCompanion2 = UiNode.Companion;
            // Layout policy, locals, key hash and materialized modifier are copied onto the node,
            // and the key-hash initializer runs after the key is set.
            NodeUpdater.set(updater, layoutPolicy, UiNode.Companion.setLayoutPolicy());
            UiNode.Companion nodeCompanion3 = UiNode.Companion;
            NodeUpdater.set(updater, locals, UiNode.Companion.setLocals());
            Integer keyHashValue = keyHash;
            UiNode.Companion nodeCompanion4 = UiNode.Companion;
            NodeUpdater.setKey(updater, keyHashValue, UiNode.Companion.setKeyHash());
            UiNode.Companion nodeCompanion5 = UiNode.Companion;
            NodeUpdater.init(updater, UiNode.Companion.keyHashInit());
            UiNode.Companion nodeCompanion6 = UiNode.Companion;
            NodeUpdater.set(updater, materialized, UiNode.Companion.setModifier());
            ContainerScope scope = (ContainerScope) ContainerScopes.INSTANCE;
            UiModifier parentSized = scope.matchParentSize((UiModifier) UiModifier.Companion);
            // Created only while the remembered slot still holds the empty marker, then reused on
            // every later pass.
            Object interaction = composer.rememberedValue();
            if (interaction == UiComposer.Companion.empty()) {
                interaction = InteractionSources.create();
                composer.updateRememberedValue(interaction);
            }
            InteractionTracker tracker = (InteractionTracker) interaction;
            boolean configChanged = composer.changed(bookListUiConfig);
            Object onClick = composer.rememberedValue();
            // Rebuilt when bookListUiConfig changed since the last pass, so a click invokes the
            // current config rather than one captured earlier.
            if (configChanged || onClick == UiComposer.Companion.empty()) {
                onClick = (BookListUiConfig<Unit>) () -> {
                    bookListUiConfig.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            // Clickable layer filling the container.
            Spacers.place(Clickables.clickable(parentSized, tracker, null, false, null, (BookListUiConfig) onClick, 28), composer);
            UiModifier emptyModifier = (UiModifier) UiModifier.Companion;
            Alignments.Companion alignmentCompanion2 = Alignments.Companion;
            // The surface is aligned with the popup alignment, shifted by the offset and then
            // padded by SHADOW_PADDING.
            UiModifier popupModifier = Paddings.pad(Paddings.shift(scope.align(emptyModifier, Alignments.Companion.popupAlignment()), offset), SHADOW_PADDING);
            PopupTokens tokens = PopupTokens.INSTANCE;
            CornerShape shape = Shapes.rounded(PopupTokens.cornerRadius());
            PopupTokens tokens2 = PopupTokens.INSTANCE;
            float elevation = PopupTokens.elevation();
            Palette palette = Palette.INSTANCE;
            int paletteToken = Palette.token;
            long surfaceColor = Palette.current(composer).surfaceColor();
            Surfaces.surface(popupModifier, (SurfaceShape) shape, surfaceColor, 0L, 0.0f, elevation, null,
                    (BinaryBlock) ComposableLambdas.remember(94975541, new SurfaceContentLambda(content), composer),
                    composer, 12779520, 88);
            // Closes the node opened by startReusableNode, after the clickable spacer and the
            // surface have been emitted inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit runAction(BinaryBlock content, UiComposer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * When no window is shown, the null check skips dismissal and the field simply stays null.
     */
    public static Unit dismiss(ActionModePopup actionModePopup) {
        PopupWindow popupWindow = actionModePopup.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        actionModePopup.popupWindow = null;
        return Unit.INSTANCE;
    }
}
