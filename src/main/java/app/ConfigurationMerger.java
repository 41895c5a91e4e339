package app;

public final class ConfigurationMerger {
    /**
     * Returns the node's configuration. When it merges its descendants and does not clear them, a copy is
     * returned with the configuration of every non-merging descendant merged in; the walk does not go below
     * descendants that clear their own descendants or have no configuration.
     */
    public static final NodeConfiguration mergedConfiguration(TreeNode node) {
        NodeConfiguration config = node.getConfiguration();
        if (config != null && config.mergesDescendants() && !config.clearsDescendants()) {
            // Work on a copy so that merging descendants never changes the configuration stored on
            // the node itself.
            config = config.copy();
            ObjectVector pending = new ObjectVector(node.getChildren().size());
            pending.addAll(node.getChildren());
            while (pending.size != 0) {
                // Taking from the end makes the walk depth-first, so later siblings are merged
                // before earlier ones.
                TreeNode child = (TreeNode) pending.removeAt(pending.size - 1);
                NodeConfiguration childConfig = child.getConfiguration();
                // A merging descendant is skipped with its whole subtree; a clearing one is merged
                // but not descended into.
                if (childConfig != null && !childConfig.mergesDescendants()) {
                    config.merge(childConfig);
                    if (!childConfig.clearsDescendants()) {
                        pending.addAll(child.getChildren());
                    }
                }
            }
        }
        return config;
    }
}
