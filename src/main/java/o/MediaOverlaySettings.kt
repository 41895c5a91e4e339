package o

/** Media-overlay settings: the speed the clips play at (1.0 is normal). */
class MediaOverlaySettings(@JvmField val speed: Double) : AutoReadSettings
