package mapping

import app.dto.SubVehicleDetailsDto
import app.dto.VehicleDetailsDto

// Read a vehicle detail's amount, label and icon; an amount that is not a number gives null.

fun detailAmount(dto: VehicleDetailsDto): Double? = dto.amount?.toDoubleOrNull()

fun detailLabel(dto: VehicleDetailsDto): String? = dto.label

fun detailIcon(dto: VehicleDetailsDto): String? = dto.icon

fun subDetailAmount(dto: SubVehicleDetailsDto): Double? = dto.amount?.toDoubleOrNull()

fun subDetailLabel(dto: SubVehicleDetailsDto): String? = dto.label

fun subDetailIcon(dto: SubVehicleDetailsDto): String? = dto.icon
