/*
 * Flattens an account's vehicles into one list of VehicleDetails rows, run as a Callable. For each
 * detail of each vehicle it emits a row for the detail, followed directly by rows for that
 * detail's sub-details. The resulting order is vehicle, then detail, then its sub-details.
 */
package app.service.usecase

import app.dto.AccountDetailsDto
import entity.VehicleDetails
import mapping.detailAmount
import mapping.detailIcon
import mapping.detailLabel
import mapping.subDetailAmount
import mapping.subDetailIcon
import mapping.subDetailLabel
import java.util.concurrent.Callable

class AccountVehiclesCallable(
    val owner: LoadAccountUseCase,
    val accountDetails: AccountDetailsDto
) : Callable<List<VehicleDetails>> {

    override fun call(): List<VehicleDetails> {

        // No vehicles gives an empty list, and a vehicle with null details contributes nothing.
        // Missing amounts, and totals that are absent or not numeric, become 0.0. Missing labels,
        // units and icons become empty strings.
        val vehicles = accountDetails.vehicles ?: return emptyList()
        return vehicles.flatMap { vehicleDto ->
            vehicleDto.details
                ?.flatMap { vehicleDetailsDto ->
                    val item = VehicleDetails(
                        detailAmount(vehicleDetailsDto) ?: 0.0,
                        detailLabel(vehicleDetailsDto).orEmpty(),
                        vehicleDetailsDto.total?.toDoubleOrNull() ?: 0.0,
                        vehicleDetailsDto.unit.orEmpty(),
                        detailIcon(vehicleDetailsDto).orEmpty(),
                        false
                    )
                    val subItems = vehicleDetailsDto.subDetails
                        ?.map { subVehicleDetailsDto ->
                            VehicleDetails(
                                subDetailAmount(subVehicleDetailsDto) ?: 0.0,
                                subDetailLabel(subVehicleDetailsDto).orEmpty(),
                                subVehicleDetailsDto.total?.toDoubleOrNull() ?: 0.0,
                                subVehicleDetailsDto.unit.orEmpty(),
                                subDetailIcon(subVehicleDetailsDto).orEmpty(),
                                false
                            )
                        }
                    // A detail with two sub-details gives three rows, [detail, sub1, sub2], while
                    // null sub-details give just the detail row.
                    listOf(item).run {
                        if (subItems != null) this + subItems else this
                    }
                }
                ?: emptyList()
        }
    }
}
