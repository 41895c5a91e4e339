/*
 * Describes one node element through eight values: an owner, three optional tracks, a res, a
 * holder, a config and a rid. create builds a fresh Keep node from these values, and update writes
 * the same values onto an existing Keep node so it matches this element. equals and hashCode
 * compare and hash those same eight values, so two elements built from equal values are
 * interchangeable. Only the three tracks may be null; the other five fields are dereferenced when
 * hashing.
 */
package o;

final class ActivityResultContract extends NodeElement {
   private final AlertControllerAlertParams3<ActivityResultRegistry> owner;
   private AlertControllerAlertParams3<ActivityResultRegistry>.Track<FlowWidgetsList, StateVector> first;
   private AlertControllerAlertParams3<ActivityResultRegistry>.Track<Position, StateVector> second;
   private AlertControllerAlertParams3<ActivityResultRegistry>.Track<Position, StateVector> third;
   private o.R res;
   private ResultHolder holder;
   private BookListUiConfig<Boolean> config;
   private Rid rid;

   public ActivityResultContract(
      AlertControllerAlertParams3<ActivityResultRegistry> owner,
      AlertControllerAlertParams3<ActivityResultRegistry>.Track<FlowWidgetsList, StateVector> first,
      AlertControllerAlertParams3<ActivityResultRegistry>.Track<Position, StateVector> second,
      AlertControllerAlertParams3<ActivityResultRegistry>.Track<Position, StateVector> third,
      o.R res,
      ResultHolder holder,
      BookListUiConfig<Boolean> config,
      Rid rid
   ) {
      super();
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
      this.res = res;
      this.holder = holder;
      this.config = config;
      this.rid = rid;
   }

   @Override
   public final NodeTree.Node create() {
      // The Keep node receives the values in the constructor's order; update must assign the same
      // eight fields so that a reused node ends up matching one made by create.
      return new Keep(
         this.owner, this.first, this.second, this.third, this.res, this.holder, this.config, this.rid
      );
   }

   @Override
   public final void update(NodeTree.Node node) {
      // The cast throws ClassCastException for any node not made as a Keep, so update should only
      // receive nodes produced by create.
      Keep keep = (Keep)node;
      keep.owner = this.owner;
      keep.first = this.first;
      keep.second = this.second;
      keep.third = this.third;
      keep.res = this.res;
      keep.holder = this.holder;
      keep.config = this.config;
      keep.rid = this.rid;
   }

   @Override
   public final int hashCode() {
      int ownerHash = this.owner.hashCode();
      // Starting at zero means a null third track adds nothing to the hash, the same as the
      // explicit zero used for the first and second tracks.
      int thirdHash = 0;
      AlertControllerAlertParams3<ActivityResultRegistry>.Track<?, StateVector> track = this.first;
      int firstHash;
      if (track != null) {
         firstHash = track.hashCode();
      } else {
         firstHash = 0;
      }

      track = this.second;
      int secondHash;
      if (track != null) {
         secondHash = track.hashCode();
      } else {
         secondHash = 0;
      }

      AlertControllerAlertParams3<ActivityResultRegistry>.Track<Position, StateVector> thirdTrack = this.third;
      if (thirdTrack != null) {
         thirdHash = thirdTrack.hashCode();
      }

      // Folds the fields with the usual multiply-by-31 step in declaration order (owner, first,
      // second, third, res, holder, config, rid); res, holder, config and rid are called directly,
      // so a null in any of them throws NullPointerException here.
      return (
            ((
                        (((ownerHash * 31 + firstHash) * 31 + secondHash) * 31 + thirdHash) * 31
                              + this.res.hashCode())
                        * 31
                     + this.holder.hashCode())
                  * 31
               + this.config.hashCode())
         * 31
         + this.rid.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Null or any other type skips the comparison and falls through to false.
      if (other instanceof ActivityResultContract) {
         ActivityResultContract contract = (ActivityResultContract)other;
         // The config is compared by reference, the other fields by value.
         if (Equality.areSame(contract.owner, this.owner)
            && Equality.areSame(contract.first, this.first)
            && Equality.areSame(contract.second, this.second)
            && Equality.areSame(contract.third, this.third)
            && Equality.areSame(contract.res, this.res)
            && Equality.areSame(contract.holder, this.holder)
            && contract.config == this.config
            && Equality.areSame(contract.rid, this.rid)) {
            return true;
         }
      }

      return false;
   }
}
