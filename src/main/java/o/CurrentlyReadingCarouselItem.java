/*
 * A carousel item that adds a shelf, a section kind and an action to the base item. Equality and
 * hashing include these three fields after the base class's own checks.
 */
package o;

class CurrentlyReadingCarouselItem extends CarouselItem {
    final BookshelfRow.Section.Kind kind;
    final ShelfInfo shelf;
    final ItemAction action;

    CurrentlyReadingCarouselItem(String id, BookshelfCarousel carousel, BookshelfRow.Display.Mode mode, ItemListener listener, ShelfInfo shelf, BookshelfRow.Section.Kind kind, ItemAction action) {
        super(id, carousel, mode, listener);
        this.shelf = shelf;
        this.kind = kind;
        this.action = action;
    }

    @Override // o.CarouselItem
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals one of this
        // class; the base equals must also agree.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        CurrentlyReadingCarouselItem other = (CurrentlyReadingCarouselItem) obj;
        ShelfInfo shelf = this.shelf;
        if (shelf != null ? !shelf.equals(other.shelf) : other.shelf != null) {
            return false;
        }
        // kind is compared by reference, not with equals.
        if (this.kind != other.kind) {
            return false;
        }
        ItemAction action = this.action;
        if (action != null) {
            return action.equals(other.action);
        }
        return other.action == null;
    }

    @Override // o.CarouselItem
    public int hashCode() {
        // Each field's hash, or 0 for null, is added and the sum multiplied by 31. With all three
        // fields null, the result is the base hash times 29791 (31 cubed).
        int hashCode = super.hashCode() * 31;
        ShelfInfo shelf = this.shelf;
        int hashCode2 = (hashCode + (shelf != null ? shelf.hashCode() : 0)) * 31;
        BookshelfRow.Section.Kind kind = this.kind;
        int hashCode3 = (hashCode2 + (kind != null ? kind.hashCode() : 0)) * 31;
        ItemAction action = this.action;
        return hashCode3 + (action != null ? action.hashCode() : 0);
    }
}
