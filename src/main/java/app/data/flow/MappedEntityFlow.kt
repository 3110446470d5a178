package app.data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.Entity

class MappedEntityFlow(flow: Flow<List<Entity>>) : Flow<Entity?> by flow.map({ it.firstOrNull() })
