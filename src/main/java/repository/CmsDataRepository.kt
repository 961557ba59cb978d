package repository

import app.dto.TypedId
import app.model.StringTriple
import app.network.AlfaApiService
import app.plans.PlanMigrationOptions
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import Gb.o_2
import Gb.t_2
import Gb.u_2
import io.reactivex.Observable
import tb.d_2

/**
 * The CMS's plan migrations and service renewal types. The default source loads the migrations and
 * keeps them; the other sources read what it kept: the migration types, the from and to plans of a
 * type, and the migration that a type, a from plan and a to plan pick.
 */
class CmsDataRepository(private val api: AlfaApiService) : DataRepository {

    @Volatile private var migrations: List<PlanMigrationDTO> = emptyList()

    override fun getDefaultSource(): u_2<*, *> =
        u_2(api.planMigrations()) { loaded: List<PlanMigrationDTO> -> migrations = loaded; loaded }

    override fun getFallbackSource(): t_2<*> = d_2(Observable.fromCallable { migrations.mapNotNull { it.migrationType }.distinct() })

    override fun getNamedSource(name: String): t_2<*> = d_2(Observable.fromCallable {
        val ofType = migrations.filter { it.migrationType == name }
        PlanMigrationOptions(ofType.mapNotNull { it.from }.distinct(), ofType.mapNotNull { it.to }.distinct())
    })

    override fun getListFlow(): d_2<List<TypedId>?> = d_2(api.serviceRenewalTypes().map { it })

    /** The migration of the picked type from the picked plan to the picked plan; none there is an error. */
    override fun getFilteredSource(request: StringTriple): o_2<*> = o_2 {
        migrations.first { it.migrationType == request.first && it.from == request.second && it.to == request.third }
    }
}
