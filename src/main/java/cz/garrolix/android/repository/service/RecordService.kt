/*
 * Runs each recording or recording-rule API call in the same sequence: clear the PVR cache, send
 * the request, then reload the records into the PVR cache before emitting the request's result.
 * Each chain is then handed to uncachedSingle or uncachedCompletable on BaseRepository. Overloads
 * that take a Program or Record only extract an id and delegate. The service keeps no cache
 * itself.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

@Reusable
class RecordService @Inject constructor(
		private val api: ApiCalls,
		private val baseRepository: BaseRepository,
		private val pvrRepository: PvrRepository
) : Repository {
	/**
	 * fromCallable defers clearCache until subscription, so the cache is cleared only when the
	 * returned chain runs, not when it is built.
	 */
	private fun deletePvrCache(): Completable {
		return Completable.fromCallable { pvrRepository.clearCache() }
	}

	// Reloads the records into the PVR cache before passing the original result on
	private fun <T> Observable<T>.andRefreshPvrCache(): Observable<T> {
		// Each upstream item waits for pvrRepository.records to emit, so an error while reloading
		// fails the whole call even if the API request succeeded.
		return this.flatMap { result ->
			pvrRepository.records.flatMapObservable {
				Observable.just(result)
			}
		}
	}

	fun recordEvent(program : Program): Single<String> {
		return recordEvent(program.eventId)
	}

	fun recordEvent(eventId: String?): Single<String> {
		// andThen subscribes to the API call only after the cache clear completes, so the clear
		// always precedes the request.
		return baseRepository.uncachedSingle(deletePvrCache().andThen(
				api.recordEventAndGetId(eventId)
		).andRefreshPvrCache())
	}

	fun recordEventAndGetEpisodes(eventId: String): Single<List<Record>> {
		return baseRepository.uncachedSingle(deletePvrCache().andThen(
				api.recordEventAndGetEpisodes(eventId)
		).andRefreshPvrCache())
	}

	fun deleteRecord(record : Record): Completable {
		return deleteRecord(record.recordId)
	}

	fun deleteRecord(recordId: String): Completable {
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.deleteRecord(recordId)
		).andRefreshPvrCache())
	}

	fun deleteRecords(records: List<Record>): Completable {
		// An empty list becomes an empty id list and is still passed to api.deleteRecords in a
		// single call.
		val recordIdList = records.map { it.recordId }
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.deleteRecords(recordIdList)
		).andRefreshPvrCache())
	}

	fun prolongRecord(record: Record): Completable {
		return prolongRecord(record.recordId)
	}

	fun prolongRecord(recordId: String): Completable {
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.prolongRecord(recordId)
		).andRefreshPvrCache())
	}

	fun prolongRecords(recordIdList : List<Record>): Completable {
		val recordIds = recordIdList.map { it.recordId }
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.prolongRecords(recordIds)
		).andRefreshPvrCache())
	}

	fun createRule(eventId: String): Single<Long> {
		return baseRepository.uncachedSingle(deletePvrCache().andThen(
				api.createRule(eventId)
		).andRefreshPvrCache())
	}

	fun createSeriesRule(eventId: String): Single<Long> {
		return baseRepository.uncachedSingle(deletePvrCache().andThen(
				api.createRuleForSeries(eventId)
		).andRefreshPvrCache())
	}

	fun activateSeriesRule(ruleId: String): Completable {
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.activateRuleForSeries(ruleId)
		).andRefreshPvrCache())
	}

	fun createRuleAndGetEpisodes(eventId: String): Single<List<Record>> {
		return baseRepository.uncachedSingle(deletePvrCache().andThen(
				api.createRuleAndGetEpisodes(eventId)
		).andRefreshPvrCache())
	}

	fun deleteRule(ruleId: String, cascadeDelete: Boolean): Completable {
		return baseRepository.uncachedCompletable(deletePvrCache().andThen(
				api.deleteRule(ruleId, cascadeDelete)
		).andRefreshPvrCache())
	}

	/**
	 * Nothing to clear here; PVR data is cleared through pvrRepository at the start of every call.
	 */
	override fun clearCache() {}
}
