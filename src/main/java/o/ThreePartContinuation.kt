package o

// Keeps the entry with the higher index; on equal indexes the direction-specific comparison decides.
internal suspend fun threePartContinuation(
    first: IndexedOffset,
    second: IndexedOffset,
    loadDirection: LoadDirection,
): IndexedOffset = if (second.index > first.index ||
        second.index >= first.index &&
        OffsetComparison.loadWaitingContinuation(
            second.offset,
            first.offset,
            loadDirection,
        )
    ) {
        // Equal indexes the comparison rejects fall through, so first wins ties by default.
        second
    }
    else {
        first
    }
