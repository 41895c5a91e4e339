/*
 * Bridges the user settings source from the use case into the view model's settings LiveData.
 */
package o

class LoadUserSettings(
    private val viewModel: LibrariesViewModel,
) {
    suspend fun load() {
        val getUserSettingsDataUseCase = viewModel.getUserSettingsUseCase
        val source = getUserSettingsDataUseCase()
        val mediatorLiveData = viewModel.settings
        // Stop observing the source after the first non-null settings value.
        mediatorLiveData.addSource(source, ObserverAdapter {
            if(it != null) {
                // The source is removed before postValue, so no later value from it is forwarded.
                mediatorLiveData.removeSource(source)
                mediatorLiveData.postValue(it)
            }
        })
    }
}
